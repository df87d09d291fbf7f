// Stand-in for the Kuaishou ad SDK's reward video play controller (not served by any registry): members the reward presenters call.
package com.kwad.components.ad.reward;

public class RewardPlayController {
    public void onVideoSkipToEnd(long p0) { }
    public void i(boolean p0) { }
    public void onRewardVerify() { }
    public void onVideoPlayStart() { }
    public void onVideoPlayEnd() { }
    public void onVideoPlayError(int what, int extra) { }
    public void onNextAdUnavailable() { }
}
