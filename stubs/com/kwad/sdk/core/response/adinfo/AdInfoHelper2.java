// Stand-in for the Kuaishou ad SDK's AdInfoHelper2 (not served by any registry): the first ad of a template.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper2 {
    public static AdInfo getAdInfo(AdTemplate template) {
        if (template == null || template.adInfoList == null || template.adInfoList.isEmpty()) return new AdInfo();
        AdInfo info = template.adInfoList.get(0);
        return info == null ? new AdInfo() : info;
    }

    /** The template's id: the creative id of its first ad. */
    public static long getTemplateId(AdTemplate template) {
        return AdInfoHelper.getCreativeId(getAdInfo(template));
    }
    public static boolean containsCreative(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0, long p1, int p2) { return false; }
    public static boolean isTaskType(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1) { return false; }
    public static boolean useAlternateAppInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate p0) { return p0 == null ? 0L : p0.posId; }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate p0) { return AdInfoHelper.getEcpm(getAdInfo(p0)); }
    public static boolean isAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return p0 != null && p0.adInfoList != null && !p0.adInfoList.isEmpty(); }
    public static String getTemplateIdentifier(com.kwad.sdk.core.response.model.AdTemplate p0) { return String.valueOf(getTemplateId(p0)); }
}
