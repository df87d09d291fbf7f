// Stand-in for the Kuaishou ad SDK's RewardCallbackPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter;

public class RewardCallbackPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
    public RewardCallbackPresenter(com.kwad.components.ad.reward.PresenterContext callerContext) { }
}
