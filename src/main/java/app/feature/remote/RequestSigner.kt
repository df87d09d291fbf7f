/*
 * Builds request parameter lists from AdSession.deviceInfo and signs them with no network calls.
 * Each signer sorts the caller's list by key, joins its non-empty pairs into a key=value string,
 * appends a separator and the session id, and hashes that string with okio MD5. signBase64 and
 * signWithFlag then append the hex digest (signWithFlag also adds a flag) and return the whole
 * joined string as Base64Url. The passed list is sorted and grown in place, so signing the same
 * list twice hashes the earlier signature too.
 */
package app.feature.remote

import app.crypto.text.codec.runtime.TextCipher
import app.feature.core.session.AdSession
import com.runtime.strings.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 接口请求参数的拼接与签名（纯计算，无网络副作用）。
 *
 *  - [buildCommonParams] / [buildAppParams]：生成基础参数列表。
 *  - [signMd5]：返回参数串加签名密钥后的 md5 hex。
 *  - [signBase64] / [signWithFlag]：把 md5 签名追加进参数列表后，返回整个参数串的 Base64Url 编码。
 *
 * 签名方法会就地排序并修改传入的参数列表。
 */
object RequestSigner {

    /** 公共请求参数。 */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        // The device info is read on every call, and the timestamp value is fixed when the list is
        // built, not when it is signed.
        val info = AdSession.deviceInfo
        return arrayListOf(
            StringDecoder.decryptString(byteArrayOf(), 250) to info.getUserAgent(),
            StringDecoder.decryptString(byteArrayOf(), 9) to info.getToken(),
            TextCipher.decode(byteArrayOf(), 207) to info.getAppId(),
            StringDecoder.decryptString(byteArrayOf(), 224) to info.getUserId(),
            StringDecoder.decryptString(byteArrayOf(), 110) to StringDecoder.decryptString(byteArrayOf(), 59),
            StringDecoder.decryptString(byteArrayOf(), 140) to System.currentTimeMillis().toString(),
            StringDecoder.decryptString(byteArrayOf(), 148) to info.getChannel(),
            StringDecoder.decryptString(byteArrayOf(), 74) to info.getDeviceId(),
            TextCipher.decode(byteArrayOf(), 133) to info.getOaid(),
            TextCipher.decode(byteArrayOf(), 254) to info.getClientInfo(),
            StringDecoder.decryptString(byteArrayOf(), 234) to info.getRegion()
        )
    }

    /** App 基础参数。 */
    fun buildAppParams(): MutableList<Pair<String, String>> {
        val info = AdSession.deviceInfo
        return arrayListOf(
            StringDecoder.decryptString(byteArrayOf(), 173) to info.getAppId(),
            TextCipher.decode(byteArrayOf(), 64) to info.getUserId(),
            StringDecoder.decryptString(byteArrayOf(), 14) to TextCipher.decode(byteArrayOf(), 217),
            StringDecoder.decryptString(byteArrayOf(), 151) to info.getChannel()
        )
    }

    /**
     * MD5 签名：参数按 key 排序后拼接，再附加签名密钥，返回 md5 hex。
     * @param params 参与签名的参数（会被就地排序）。
     */
    fun signMd5(params: MutableList<Pair<String, String>>): String {
        // Sorting first makes the digest independent of insertion order; sortWith is stable, so
        // duplicate keys keep their relative order.
        params.sortWith(KEY_COMPARATOR)
        val info = AdSession.deviceInfo
        // The session id is only part of the hashed string and is never added to the params.
        val joined = toQueryString(params) + StringDecoder.decryptString(byteArrayOf(), 7) + info.getSessionId()
        return joined.encodeUtf8().md5().hex()
    }

    /**
     * Base64 签名：计算 md5 签名并追加到参数列表，返回整个参数串的 Base64Url 编码。
     * @param params 参与签名的参数（会被就地排序并追加签名）。
     */
    fun signBase64(params: MutableList<Pair<String, String>>): String {
        params.sortWith(KEY_COMPARATOR)
        val info = AdSession.deviceInfo
        val joined = toQueryString(params) + TextCipher.decode(byteArrayOf(), 97) + info.getSessionId()
        val md5 = joined.encodeUtf8().md5().hex()
        // The signature pair is appended after sorting, so it sits last rather than in key order.
        params += TextCipher.decode(byteArrayOf(), 68) to md5
        // Pairs with an empty key or value are dropped both from the hashed string and from this
        // encoded output.
        return toQueryString(params).encodeUtf8().base64Url()
    }

    /**
     * 带标记的签名：与 [signBase64] 相同，另追加一个由 [mac] 决定取值的标记参数。
     * @param mac 决定标记参数的取值。
     * @param params 参与签名的参数（会被就地排序并追加签名与标记）。
     */
    fun signWithFlag(mac: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(KEY_COMPARATOR)
        val info = AdSession.deviceInfo
        val joined = toQueryString(params) + StringDecoder.decryptString(byteArrayOf(), 224) + info.getSessionId()
        val md5 = joined.encodeUtf8().md5().hex()
        params += TextCipher.decode(byteArrayOf(), 235) to md5
        // The flag pair is added after the digest is computed, so it is not covered by the MD5.
        params += TextCipher.decode(byteArrayOf(), 253) to if (mac) StringDecoder.decryptString(byteArrayOf(), 197) else StringDecoder.decryptString(byteArrayOf(), 71)
        return toQueryString(params).encodeUtf8().base64Url()
    }

    // 跳过 key 或 value 为空的参数，其余拼成 key=value 串
    private fun toQueryString(params: List<Pair<String, String>>): String =
        params.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(TextCipher.decode(byteArrayOf(), 223)) { "${it.first}=${it.second}" }

    // 按 key 字典序比较，null 排在最后。
    private val KEY_COMPARATOR: Comparator<Pair<String, String>?> =
        Comparator { a, b ->
            when {
                // Null entries sort after every pair, for example [null, ("b", x)] becomes [("b",
                // x), null].
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> a.first.compareTo(b.first)
            }
        }
}
