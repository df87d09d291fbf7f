// Stand-in for the Kuaishou ad SDK's PlatDetailPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.platdetail;

public class PlatDetailPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
}
