// Stand-in for the Kuaishou ad SDK's BackPressPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.backpress;

public class BackPressPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
}
