// Stand-in for the Kuaishou ad SDK's ErrorMonitor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.monitor;

public class ErrorMonitor {
    public static void reportRenderFailed(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) { }
    public static java.lang.Object reportPlayError(java.lang.Object p0, java.lang.Object p1) { return null; }
}
