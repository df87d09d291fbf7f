// Stand-in for the Kuaishou ad SDK's AdModelHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.model;

public class AdModelHelper {
    public static java.lang.Object getCardConfig() { return null; }
    public static void closeRewardPage(java.lang.Object p0) { }
}
