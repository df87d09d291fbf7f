// Stand-in for the Kuaishou ad SDK's RewardCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.interaction;

public class RewardCallback {
    public void onEventReceived(com.kwad.components.ad.reward.interaction.RewardEvent p0) { }
}
