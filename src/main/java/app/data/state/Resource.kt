/*
 * Holds an operation's outcome as an integer status, an optional message and optional data, with
 * factories for success and error results. Success means the status equals 0; error defaults to
 * status 1 but accepts any code, so isSuccess is false for every nonzero code. Equality and
 * hashing compare all three fields.
 */
package app.data.state

import app.crypto.text.StringCipher
import com.string.codec.StringDecoder

data class Resource<T>(
    var status: Int,
    var message: String? = null,
    var data: T? = null
) {
    val isSuccess : Boolean get() = status == SUCCESS_CODE

    companion object {
        private val SUCCESS_CODE = 0
        private val ERROR_CODE = 1
        val successCode: Int
            get() = SUCCESS_CODE
        val errorCode: Int
            get() = ERROR_CODE
        fun <T> success(data: T): Resource<T> {
            return Resource(SUCCESS_CODE, StringCipher.decryptString(byteArrayOf(), 217), data)
        }
        /**
         * error() leaves data null and sets only the code and the message.
         */
        fun <T> error(
            code: Int = ERROR_CODE,
            message: String = StringDecoder.decode(byteArrayOf(), 181)
        ): Resource<T> {
            return Resource(code, message)
        }
    }

    /**
     * Combines the fields with the multiplier 31, counting a null message or null data as 0, so
     * equal resources hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun toString(): String {
        return StringCipher.decryptString(byteArrayOf(), 217) + status +
            StringDecoder.decode(byteArrayOf(), 247) + message +
            StringCipher.decryptString(byteArrayOf(), 101) + data +
            StringDecoder.decode(byteArrayOf(), 48)
    }

}
