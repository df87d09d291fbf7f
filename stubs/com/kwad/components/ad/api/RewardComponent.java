// Stand-in for the Kuaishou ad SDK's reward component API (not served by any registry): the reward page registers
// it in ComponentRegistry; the landing page tells it when its reward countdown ends.
package com.kwad.components.ad.api;

public class RewardComponent {
    public void notifyRewardVerify() {
    }
}
