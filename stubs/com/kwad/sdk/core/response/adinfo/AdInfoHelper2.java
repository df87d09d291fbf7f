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

    public static String getTemplateId(AdTemplate template) {
        return template == null ? "" : String.valueOf(template.hashCode());
    }
    public static boolean containsCreative(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0, long p1, int p2) { return false; }
    public static boolean isTaskType(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1) { return false; }
    public static boolean useAlternateAppInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static boolean isAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.lang.Object getTemplateIdentifier(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
