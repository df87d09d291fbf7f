/*
 * Gson reads ad and news settings from remote config into this model: the SDK type, app
 * credentials, two nested SDK request objects, and news-ad and font settings kept as strings.
 * Computed properties parse those strings into Ints or Booleans and use fixed fallbacks when the
 * text is not a whole number. Three flags compare sdkType with strings produced at runtime by
 * StringDecoder and TextCipher. Several defaults come from the same decoders, so they are set at
 * construction and remain whenever the JSON omits the key.
 */
package ads.config.remote

import com.google.gson.annotations.SerializedName
import com.lib.strings.StringDecoder
import app.crypto.text.TextCipher
import app.fragment.host.model.AppIdRequest
import app.fragment.host.model.AuthRequest

/**
 * 广告配置SDK模型
 * */
class AdConfig {


    /**
     * The private setter means only this class, or Gson through field reflection, can assign the
     * tt and baidu objects; both stay null when their keys are absent.
     */
    @SerializedName("tt")
    var ttAd: AppIdRequest? = null
        private set

    // 百度广告配置
    @SerializedName("baidu")
    var baiduAd: AuthRequest? = null
        private set

    @SerializedName("sdkType")
    var sdkType: String = ""

    /**
     * Each flag is true only on an exact, case-sensitive match, and the decoder runs again on
     * every read.
     */
    val isSdkTypeOne: Boolean
        get() = sdkType == StringDecoder.decode((byteArrayOf()), 251)
    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecoder.decode((byteArrayOf()), 193)
    val isSdkTypeThree: Boolean
        get() = sdkType == TextCipher.decryptString(byteArrayOf(), 101)
    @SerializedName("appid")
    var appid: String = ""
    
    // [新闻广告] 是否使用广告注入 1=启用，其他=关闭
    @SerializedName("useNewsAd")
    var useNewsAd: String = StringDecoder.decode((byteArrayOf()), 199)
    
    
    // [新闻广告] 首个广告注入位置，从第几个开始
    @SerializedName("newsFirstAd")
    var newsFirstAd: String = StringDecoder.decode((byteArrayOf()), 172)

    /**
     * Any text that is not a whole number falls back to 1: "4" gives 4, while "abc" or "2.5" gives
     * 1.
     */
    val newsFirstAdValue: Int get() = newsFirstAd.toIntOrNull() ?: 1

    // [新闻广告] 广告插入间隔，每隔几个内容
    @SerializedName("newsAdInterval")
    var newsAdInterval: String = TextCipher.decryptString((byteArrayOf()), 210)

    // [新闻] 新闻内容字号大小
    @SerializedName("newsFont")
    var newsFont: String = StringDecoder.decode((byteArrayOf()), 141)

    /**
     * Same parsing rule as newsFirstAdValue, with the same fallback of 1 for unparseable text.
     */
    val newsFontValue: Int get() = newsFont.toIntOrNull() ?: 1

    // [新闻广告] 广告位置标识
    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appkey: String = ""

    // [新闻列表] 新闻列表文字设置
    @SerializedName("list_msg")
    var listMsg: String = ""

    @field:FieldName("s1")
    var s1Value: String = ""

    @field:FieldName("t1")
    var t1Value: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    // [新闻视频] 视频基础
    @SerializedName("video_base")
    var videoBase: String = ""

    // [新闻详情] 相关推荐
    @SerializedName("related_msg")
    var relatedMsg: String = ""


    /**
     * Unparseable text counts as 0, so only a value that parses to exactly 1 enables injection:
     * "1" and "01" are true, while "yes" and "2" are false.
     */
    fun isUseNewsAd(): Boolean = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Non-numeric text gives 3, while "0" or negative numbers parse and pass through unchanged.
     */
    val newsAdIntervalValue: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /**
     * Concatenates sdkType, appid and the four news strings, each preceded by a decoded label, and
     * ends with a closing bracket.
     */
    override fun toString(): String {
        return TextCipher.decryptString(byteArrayOf(), 153) + sdkType +
                TextCipher.decryptString(byteArrayOf(), 105) + appid +
                TextCipher.decryptString(byteArrayOf(), 17) + useNewsAd +
                TextCipher.decryptString(byteArrayOf(), 141) + newsFirstAd +
                TextCipher.decryptString(byteArrayOf(), 155) + newsAdInterval +
                TextCipher.decryptString(byteArrayOf(), 130) + newsFont + "]"
    }

    companion object {
        @JvmField
        val encodedKeyD: String = StringDecoder.decode((byteArrayOf()), 146)

        @JvmField
        val encodedKeyE: String =
            TextCipher.decryptString((byteArrayOf()), 51)

        @JvmField
        val encodedKeyF: String = StringDecoder.decode((byteArrayOf()), 112)

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated1() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated2() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated3() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated4() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated5() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated6() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated7() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated8() {}

        @JvmStatic
        @Deprecated("no use")
        fun noopDeprecated9() {}

    }
}
