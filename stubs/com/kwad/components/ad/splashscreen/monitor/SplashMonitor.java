// Stand-in for the Kuaishou ad SDK's SplashMonitor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    public static void reportPageFinished(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, long p2) { }
    public static void reportWebLoadFail(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, long p2, int p3, java.lang.String p4) { }
    public static void reportLoadUrl(java.lang.String p0, com.kwad.sdk.core.response.model.AdTemplate p1) { }
    public static void reportWebLoadStart(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static com.kwad.components.ad.splashscreen.monitor.SplashMonitor getInstance() { return null; }
    public static void reportSkip(com.kwad.sdk.core.response.model.AdTemplate p0) { }
}
