// Stand-in for the Kuaishou ad SDK's RewardManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class RewardManager {
    public static com.kwad.components.ad.reward.RewardManager getInstance() { return null; }
    public static void addListener(java.lang.Object p0) { }
    public static void removeListener(java.lang.Object p0) { }
    public static void addRewardVerifyListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
    public static void removeRewardVerifyListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
    public static void notifyRewardVerify() { }
}
