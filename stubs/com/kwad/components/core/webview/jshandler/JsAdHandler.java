// Stand-in for the Kuaishou ad SDK's JsAdHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsAdHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public void onCardClick(com.kwad.sdk.core.webview.handler.card.CardInfo p0) { }
    public JsAdHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.webview.handler.listener.WebCardCloseListener p2, int p3) { }
    public JsAdHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, java.lang.Object p1, java.lang.Object p2) { }
}
