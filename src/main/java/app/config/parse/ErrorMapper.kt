/*
 * Wraps a text, a status code or a caught throwable into a one-entry string map. Keys and fixed
 * texts come from decryptString or StringDecoder.decode and are decoded again on each call. Only
 * the KEY_ fields are decoded once, when the object is first initialised.
 */
package app.config.parse

import android.net.ParseException
import androidx.collection.arrayMapOf
import network.ApiException
import app.crypto.text.decryptString
import com.google.gson.JsonParseException
import com.text.decode.StringDecoder
import org.json.JSONException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * 错误映射：把异常统一转换为 Map。
 */
object ErrorMapper {
    @JvmField
    val KEY_MESSAGE: String = decryptString(byteArrayOf(), 98)

    @JvmField
    val KEY_TYPE: String = StringDecoder.decode(byteArrayOf(), 162)

    @JvmField
    val KEY_STATUS: String = decryptString(byteArrayOf(), 201)

    @JvmField
    val KEY_DETAIL: String = StringDecoder.decode(byteArrayOf(), 238)

    private val KEY_ERROR: String = StringDecoder.decode(byteArrayOf(), 211)

    private val KEY_REASON: String = StringDecoder.decode(byteArrayOf(), 190)

    private val KEY_SOURCE: String = StringDecoder.decode(byteArrayOf(), 183)

    /**
     * 将文本消息转为 Map。
     */
    @JvmStatic
    fun toMessageMap(text: String): Map<String, String> {
        // Returns a one-entry ArrayMap that holds the given text unchanged as its value.
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 16) to text)
    }

    /**
     * 将状态码转为 Map。
     */
    @JvmStatic
    fun toCodeMap(code: Int): Map<String, String> {
        // The code is stored as its decimal string, e.g. 404 becomes "404".
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 73) to code.toString())
    }

    /**
     * 将异常对象转为 Map。
     */
    @JvmStatic
    fun fromThrowable(throwable: Throwable): Map<String, String> {
        // Branches are tested top to bottom and the first matching type wins, so a throwable
        // matching several listed types gets only the earlier entry, and anything unmatched falls
        // to the else map. In the ErrorCodeStateException branch, `to` binds looser than `+`, so
        // the value is a decoded prefix followed by errorCode. That branch's key uses the same
        // decryptString arguments as KEY_STATUS.
        return when (throwable) {
            is ApiException -> arrayMapOf(
                decryptString(byteArrayOf(), 119) to throwable.code.toString()
            )

            is JsonParseException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 64) to StringDecoder.decode(byteArrayOf(), 169)
            )

            is JSONException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 235) to decryptString(byteArrayOf(), 74)
            )

            is ParseException -> arrayMapOf(
                decryptString(byteArrayOf(), 182) to decryptString(byteArrayOf(), 32)
            )

            is ConnectException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 232) to StringDecoder.decode(byteArrayOf(), 189)
            )

            is UnknownHostException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 76) to decryptString(byteArrayOf(), 191)
            )

            is ErrorCodeStateException -> arrayMapOf(
                decryptString(byteArrayOf(), 201) to decryptString(byteArrayOf(), 161) + throwable.errorCode
            )

            else -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 239) to decryptString(byteArrayOf(), 85)
            )
        }
    }
}
