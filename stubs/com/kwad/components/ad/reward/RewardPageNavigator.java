// Stand-in for the Kuaishou ad SDK's RewardPageNavigator (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class RewardPageNavigator {
    public static void openNextPage(com.kwad.components.ad.reward.PresenterContext p0) { }
}
