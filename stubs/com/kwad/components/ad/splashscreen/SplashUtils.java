// Stand-in for the Kuaishou ad SDK's SplashUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen;

public class SplashUtils {
    public static class ReportCallback {
        public void onReport(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p0) { }
    }
    public static boolean isAreaClickEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static class ClickLogCallback {
        public void onBuildLog(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p0) { }
    }
    public static boolean isFullScreenClickable(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean shouldShowFullScreenActionBar(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
