// Stand-in for the Kuaishou ad SDK's RewardActionReporter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.topbar;

public class RewardActionReporter {
    public static void report(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, java.lang.Object p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3) { }
}
