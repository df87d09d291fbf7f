// Stand-in for the Kuaishou ad SDK's RewardDialogModel (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogModel extends com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogModel {
    public void handleRewardEvent(com.kwad.components.ad.reward.interaction.RewardEvent p0) { }
    public java.lang.Object showDurationMs;
    public com.kwad.components.ad.reward.PresenterContext getPresenterContext() { return null; }
    public RewardDialogModel(com.kwad.components.ad.reward.PresenterContext p0) { }
}
