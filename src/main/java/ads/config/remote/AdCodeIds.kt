/*
 * Gson fills these ad code IDs and the SDK app ID from JSON, matching each field to its
 * @SerializedName key. A key missing from the JSON leaves the empty-string default, but an
 * explicit JSON null still stores null despite the non-null type.
 */
package ads.config.remote

import com.google.gson.annotations.SerializedName

/**
 * 广告SDK模型
 * */
class AdCodeIds {
    // 插屏广告
    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    // 启动页广告
    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    // 激励广告
    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    // 横幅广告
    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    // SDK应用ID
    @SerializedName("sdkAppid")
    var sdkAppid: String = ""


}
