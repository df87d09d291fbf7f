// Stand-in for the Kuaishou ad SDK's JsDownloadHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsDownloadHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public void onCardClick(com.kwad.sdk.core.webview.handler.card.CardInfo p0) { }
    public JsDownloadHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.webview.handler.listener.WebCardCloseListener p2) { }
    public JsDownloadHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, java.lang.Object p1, java.lang.Object p2, byte p3) { }
}
