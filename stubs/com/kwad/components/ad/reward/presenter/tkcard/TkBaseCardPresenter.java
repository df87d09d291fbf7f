// Stand-in for the Kuaishou ad SDK's TkBaseCardPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
// The reward data bridge's event (RewardEvent) selects no card here: no ad is served.
package com.kwad.components.ad.reward.presenter.tkcard;

public class TkBaseCardPresenter extends TkBasePresenter {
    public void showContainer() { }
    public void onCardSelected(com.kwad.sdk.core.webview.handler.card.CardInfo cardInfo) { }
    public void onCardSelected(com.kwad.components.ad.reward.interaction.RewardEvent event) { }
    public void onPageHidden() { }
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus webCloseStatus) { }
}
