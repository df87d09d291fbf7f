// Stand-in for the Kuaishou ad SDK's TachikomaDialogPage (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TachikomaDialogPage {
    public com.kwad.components.core.webview.tachikoma.TachikomaPageManager createRenderer() { return null; }
    public java.lang.Object pageModel;
    public android.content.Context getContext() { return null; }
    public void onWebViewAttached(com.kwad.sdk.core.webview.handler.card.CardInfo p0) { }
    public void registerHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.AdWebCardHelper p1) { }
}
