// Stand-in for the Kuaishou ad SDK's MarketJumpReporter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.report;

public class MarketJumpReporter {
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3, java.lang.Object p4) { }
}
