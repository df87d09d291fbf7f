// Stand-in for the Kuaishou ad SDK's EndCardPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter.endcard;

public class EndCardPresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
    public EndCardPresenter(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean p1) { }
}
