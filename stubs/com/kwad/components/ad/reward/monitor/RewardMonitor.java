// Stand-in for the Kuaishou ad SDK's RewardMonitor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public static void reportTkRenderFail(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) { }
    public static void reportTkRenderFail(java.lang.Object p0, int p1) { }
    public static java.lang.Object reportPlayEndShow(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3, long p4, int p5) { return null; }
}
