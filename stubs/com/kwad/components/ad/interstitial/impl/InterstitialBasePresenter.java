// Stand-in for the Kuaishou ad SDK's InterstitialBasePresenter (not served by any registry): a presenter of the interstitial page, bound to the page's InterstitialPresenter context; the page's handler steps do nothing unless the subclass takes them.
package com.kwad.components.ad.interstitial.impl;

public class InterstitialBasePresenter extends com.kwad.sdk.mvp.Presenter {
    @Override
    protected void onAttachContext(Object context) {
        presenter = (com.kwad.components.ad.interstitial.presenter.InterstitialPresenter) context;
    }
    public com.kwad.components.ad.interstitial.presenter.InterstitialPresenter presenter;
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public void registerHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.AdWebCardHelper p1) { }
    public void handleJsAdStatus(com.kwad.components.core.webview.jshandler.JsAdStatusHandler.StatusInfo p0) { }
    public void handleCardClick(com.kwad.sdk.core.webview.handler.card.CardInfo p0) { }
    public void onAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void onCallInfo(com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo p0) { }
    public void handleGatedResult(java.lang.Object p0) { }
    public void onJsCallback(com.kwad.components.core.webview.jshandler.JsCallback p0) { }
    public void onVideoConfig(com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig p0) { }
    public void setMuteState(java.lang.Object p0) { }
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) { }
    public void handleGatedResult(com.kwad.components.core.webview.tachikoma.handler.GatedResultHandler p0) { }
    public void setMuteState(com.kwad.components.core.webview.tachikoma.handler.MuteStateHandler p0) { }
}
