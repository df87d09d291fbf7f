/*
 * Holds one message's fields as read from JSON by Gson and kept as Serializable. Text fields are
 * nullable and are read three ways: the plain getters turn null into "", the OrDefault getters
 * turn null into a value built by decryptString, and the Raw getters return the stored value
 * unchanged. The setters assign directly without checks, so what a setter stores is exactly what
 * the getters read next.
 */
package ads.config.remote

import app.binding.nested.FallbackNameProvider
import app.crypto.text.decryptString
import com.google.gson.annotations.SerializedName
import com.security.strings.StringDecoder
import java.io.Serializable

class MessageInfo : Serializable {
    /**
     * Starts as null, so loadingMsgOrDefault uses its fallback until JSON or setLoadingMsg
     * supplies a value.
     */
    @SerializedName("loadingMsg")
    private var _loadingMsg: String? = null

    /**
     * The JSON key is spelled "finshMsg", and input must use that spelling to fill this field.
     */
    @SerializedName("finshMsg")
    private var _finishMsg: String? = null

    /**
     * msgId and msgType are non-null and start as "".
     */
    @SerializedName("msgId")
    private var _msgId: String = ""

    @SerializedName("msgType")
    private var _msgType: String = ""

    /**
     * The icon, text and button fields start as "" rather than null, so the plain and Raw getters
     * agree unless null is stored explicitly.
     */
    @SerializedName("icon1")
    private var _icon1: String? = ""

    @SerializedName("text1")
    private var _text1: String? = ""

    @SerializedName("icon2")
    private var _icon2: String? = ""

    @SerializedName("text2")
    private var _text2: String? = ""

    @SerializedName("btnText")
    private var _btnText: String? = ""

    /**
     * The initial value is computed by decryptString each time an instance is constructed.
     */
    @SerializedName("per")
    private var _per: String = decryptString(
        byteArrayOf(),
        195
    )

    /**
     * Trả về text2; rỗng nếu null.
     */
    val text2OrEmpty: String
        get() = _text2 ?: ""

    /**
     * Trả về loadingMsg; nếu null thì dùng giá trị mặc định.
     */
    val loadingMsgOrDefault: String
        get() = _loadingMsg
            ?: decryptString(
                byteArrayOf(),
                208
            )

    /**
     * Trả về finishMsg; nếu null thì dùng giá trị mặc định.
     */
    val finishMsgOrDefault: String
        get() = _finishMsg
            ?: StringDecoder.decryptString(
                byteArrayOf(),
                145
            )

    /**
     * Trả về icon1; rỗng nếu null.
     */
    val icon1: String
        get() = _icon1 ?: ""

    /**
     * Uses the same rule as icon1: null becomes "".
     */
    val icon2: String
        get() = _icon2 ?: ""

    val btnText: String
        get() = _btnText ?: ""

    /**
     * Trả về text1; rỗng nếu null.
     */
    val text1: String
        get() = _text1 ?: ""

    /**
     * Các getter trả về giá trị gốc, không thay null bằng giá trị mặc định.
     */
    val icon1Raw: String?
        get() = _icon1

    /**
     * These return null only when null was stored, for example through a setter or an explicit
     * JSON null.
     */
    val icon2Raw: String?
        get() = _icon2

    val text1Raw: String?
        get() = _text1

    val text2Raw: String?
        get() = _text2

    val btnTextRaw: String?
        get() = _btnText

    val msgId: String
        get() = _msgId

    /**
     * Loại message; trả về chuỗi gốc.
     */
    val msgType: String
        get() = _msgType

    val per: String
        get() = _per

    /**
     * Unlike loadingMsgOrDefault, this has no fallback.
     */
    val loadingMsg: String?
        get() = _loadingMsg

    val finishMsg: String?
        get() = _finishMsg

    /**
     * Passing null makes loadingMsgOrDefault use its fallback again.
     */
    fun setLoadingMsg(loadingMsg: String?) {
        this._loadingMsg = loadingMsg
    }

    fun setFinishMsg(finshMsg: String?) {
        this._finishMsg = finshMsg
    }

    fun setMsgId(msgId: String) {
        this._msgId = msgId
    }

    fun setMsgType(msgType: String) {
        this._msgType = msgType
    }

    fun setIcon1(icon1: String?) {
        this._icon1 = icon1
    }

    fun setText1(text1: String?) {
        this._text1 = text1
    }

    fun setIcon2(icon2: String?) {
        this._icon2 = icon2
    }

    fun setText2(text2: String?) {
        this._text2 = text2
    }

    fun setBtnText(btnText: String?) {
        this._btnText = btnText
    }

    /**
     * Accepts only a non-null value, which matches the non-null field type.
     */
    fun setPer(per: String) {
        this._per = per
    }

    companion object {
        /**
         * Computed once, when the companion object is first initialized.
         */
        val TAG = FallbackNameProvider.provideName()

        @JvmField
        val defaultText: String =
            StringDecoder.decryptString(
                byteArrayOf(),
                105
            )
    }
}
