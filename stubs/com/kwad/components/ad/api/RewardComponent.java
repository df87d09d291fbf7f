// Stand-in for the Kuaishou ad SDK's RewardComponent (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.api;

public class RewardComponent {
    public void notifyRewardVerify() { }
}
