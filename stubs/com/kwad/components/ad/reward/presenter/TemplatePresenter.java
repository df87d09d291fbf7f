// Stand-in for the Kuaishou ad SDK's TemplatePresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.presenter;

public class TemplatePresenter extends com.kwad.components.ad.reward.presenter.BaseRewardPresenter {
    public TemplatePresenter(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean p1, boolean p2) { }
    public boolean onBackPressed() { return false; }
}
