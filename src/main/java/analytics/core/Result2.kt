/*
 * Pairs a status code with an optional message and payload; create gives a result with no data,
 * while createWithData always uses DEFAULT_CODE.
 */
package analytics.core

import app.crypto.text.codec.impl.decryptString
import com.strings.decoder.StringDecoder

data class Result2<out T>(val code: Int,
                          val message: String? = null,
                          val data: T? = null) {

    /**
     * Puts decoded labels between code, message and data; a null message or null data prints as
     * "null".
     */
    override fun toString(): String {
        return decryptString(byteArrayOf(), 130) + code + StringDecoder.decode(byteArrayOf(), 137) +
                message + decryptString(byteArrayOf(), 174) + data + ")"
    }

    companion object {
        const val NO_CODE: Int = -1
        const val DEFAULT_CODE: Int = 0

        fun <T> create(code: Int = NO_CODE, message: String? = null): Result2<T> {
            return Result2(code, message)
        }

        fun <T> createWithData(data: T) = Result2(DEFAULT_CODE, decryptString(byteArrayOf(), 25), data)
    }
}
