// Stand-in for the Kuaishou ad SDK's RewardVerifyManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class RewardVerifyManager {
    public static com.kwad.components.ad.reward.RewardVerifyManager getInstance() { return null; }
    public static void addListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
    public static void removeListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
}
