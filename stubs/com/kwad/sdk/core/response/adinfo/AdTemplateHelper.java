// Stand-in for the Kuaishou ad SDK's AdTemplateHelper (not served by any registry).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate template) { return AdInfoHelper2.getAdInfo(template); }
    public static boolean isAreaClickEnabled(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.util.List getAppTags(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isMatched(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { return false; }
    public static boolean isPlayable(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isAdTemplateValid(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isTailFrameForced(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static String getCallButtonText(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isFullScreenClickEnabled(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isAppDownloadAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
