// Stand-in for the Kuaishou ad SDK's RewardVerifyDispatcher (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class RewardVerifyDispatcher {
    public static com.kwad.components.ad.reward.RewardVerifyDispatcher getInstance() { return null; }
    public static void addListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
    public static void removeListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) { }
}
