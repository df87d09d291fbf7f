// Stand-in for the Kuaishou ad SDK's BaseRewardView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class BaseRewardView {
    public android.view.ViewGroup getRootView() { return null; }
    public void bind(com.kwad.components.ad.reward.live.AdDataModel p0) { }
}
