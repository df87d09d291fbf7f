// Stand-in for the Kuaishou ad SDK's ad info reader "response.b.a" (obfuscated; not served by any registry).
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;

public class a {
    public static String cU(AdInfo info) {
        return info == null || info.adConversionInfo == null ? null : info.adConversionInfo.appDownloadUrl;
    }

    public static String aS(AdInfo info) {
        return info == null || info.adConversionInfo == null ? null : info.adConversionInfo.h5Url;
    }

    /** The first material of the ad (an empty one when there is none). */
    public static AdInfo.AdMaterialInfo.MaterialFeature N(AdInfo info) {
        if (info != null && info.adMaterialInfo != null && info.adMaterialInfo.materialFeatureList != null
                && !info.adMaterialInfo.materialFeatureList.isEmpty() && info.adMaterialInfo.materialFeatureList.get(0) != null) {
            return info.adMaterialInfo.materialFeatureList.get(0);
        }
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static long cp(AdInfo info) {
        return info == null || info.advertiserInfo == null ? 0L : info.advertiserInfo.userId;
    }

    public static String bh(AdInfo info) {
        return info == null || info.adBaseInfo == null ? null : info.adBaseInfo.liveStreamId;
    }
    public static boolean dt(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean bY(java.lang.Object p0) { return false; }
    public static boolean bZ(java.lang.Object p0) { return false; }
    /** The ad's material url. */
    public static String K(com.kwad.sdk.core.response.model.AdInfo p0) { return p0 == null ? null : com.kwad.sdk.core.response.adinfo.AdInfoHelper.getMaterialUrl(p0); }
}
