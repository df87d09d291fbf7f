// Stand-in for the Kuaishou ad SDK's RewardLayoutPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter;

public class RewardLayoutPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
    public RewardLayoutPresenter(com.kwad.sdk.core.response.model.AdInfo adInfo, android.view.ViewGroup rootView) { }
}
