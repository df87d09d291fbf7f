// Stand-in for the Kuaishou ad SDK's RewardReportHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.report;

public class RewardReportHelper {
    public static void reportAdClick(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3, java.lang.Object p4) { }
    public static void reportAdClick(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.Object p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3, java.lang.Object p4) { }
}
