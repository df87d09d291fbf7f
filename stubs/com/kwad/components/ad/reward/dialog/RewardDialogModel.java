// Stand-in for the Kuaishou ad SDK's RewardDialogModel (not served by any registry): the reward page's tachikoma
// dialog model: the reward page context it serves and the reward events the dialog hands back.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogModel extends com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogModel {
    private final com.kwad.components.ad.reward.PresenterContext presenterContext;

    public RewardDialogModel(com.kwad.components.ad.reward.PresenterContext presenterContext) {
        this.presenterContext = presenterContext;
    }

    public com.kwad.components.ad.reward.PresenterContext getPresenterContext() { return presenterContext; }

    public void handleRewardEvent(com.kwad.components.ad.reward.interaction.RewardEvent event) { }
}
