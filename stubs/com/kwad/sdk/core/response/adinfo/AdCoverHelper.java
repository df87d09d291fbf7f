// Stand-in for the Kuaishou ad SDK's AdCoverHelper (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdCoverHelper {
    public static CharSequence getLiveUrl(AdInfo a0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate a0) { return null; }
    // members the ad components call
    public static boolean isTkDetailEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isLimitedCardEnabled(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isBackPressEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isTkImageAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    /** The live card's data: the ad's merchant live reservation info. */
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getCardInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return AdInfoHelper2.getAdInfo(p0).adMatrixInfo.adDataV2.merchantLiveReservationInfo; }
    public static boolean isCacheable(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.lang.Object getCacheKey(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object getCacheValue(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    /** The shake acceleration the ad asks for. */
    public static float getShakeThreshold(com.kwad.sdk.core.response.model.AdInfo p0) { return AdInfoHelper.getShakeAcceleration(p0); }
    public static float getShakeThreshold(AdTemplate p0) { return getShakeThreshold(AdInfoHelper2.getAdInfo(p0)); }
    public static String getShakeTitle(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public static String getShakeDescription(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts getDownloadTexts(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public static java.lang.Object getCoverUrl(java.lang.Object p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate getMatrixTemplate(java.lang.Object p0) { return null; }
    public static String getTemplateId(AdTemplate p0) { return String.valueOf(AdInfoHelper2.getTemplateId(p0)); }
    public static String getTkTemplateId(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTkTemplateIdCard(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTkTemplateIdVideo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTkTemplateIdLandscape(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isShakeClickable(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean hasDeepTask(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean shouldShowTitleBar(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
