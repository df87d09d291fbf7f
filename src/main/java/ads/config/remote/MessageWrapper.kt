/*
 * Presents an AdConfig through the same message field names as MessageInfo. Each getter reads body
 * on every access and turns null into "". The fields are renamed: for example msgId comes from
 * code and finishMsg from appid. toString joins decoded labels with these values.
 */
package ads.config.remote

import app.crypto.text.decryptString
import com.security.strings.StringDecoder

class MessageWrapper(val body: AdConfig) {

    /**
     * Every getter below maps one AdConfig field, and a null value becomes "".
     */
    val msgId: String
        get() = body.code ?: ""

    val msgType: String
        get() = body.appkey ?: ""

    val icon1: String
        get() = body.videoBack ?: ""

    val icon2: String
        get() = body.videoBase ?: ""

    val text1: String
        get() = body.relatedMsg ?: ""

    val loadingMsg: String
        get() = body.listMsg ?: ""

    val btnText: String
        get() = body.s1Value ?: ""

    /**
     * finishMsg comes from appid, not from a message field.
     */
    val finishMsg: String
        get() = body.appid ?: ""

    val per: String
        get() = body.t1Value ?: ""

    /**
     * The values appear in a fixed order: finishMsg, msgId, msgType, loadingMsg, btnText, per,
     * icon1, icon2, text1, then ')'. Because the getters are used, null fields print as empty
     * text.
     */
    override fun toString(): String {
        return decryptString(
                    byteArrayOf(),
                    85
                ) + finishMsg +
                decryptString(
                    byteArrayOf(),
                    79
                ) + msgId +
                decryptString(
                    byteArrayOf(),
                    138
                ) + msgType + decryptString(
            byteArrayOf(),
            255
        ) + loadingMsg +
                decryptString(
                    byteArrayOf(),
                    127
                ) + btnText + decryptString(
            byteArrayOf(),
            182
        ) + per + StringDecoder.decryptString(
            byteArrayOf(),
            121
        ) + icon1 +
                decryptString(
                    byteArrayOf(),
                    6
                ) + icon2 +
                decryptString(
                    byteArrayOf(),
                    20
                ) + text1 +
                ')'
    }
}
