// Stand-in for the Kuaishou ad SDK's ActionBarPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class ActionBarPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
}
