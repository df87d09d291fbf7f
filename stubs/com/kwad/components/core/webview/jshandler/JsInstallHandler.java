// Stand-in for the Kuaishou ad SDK's JsInstallHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsInstallHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public void onInstalled() { }
    public android.content.Context getContext() { return null; }
    public JsInstallHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, java.lang.Object p2) { }
    public JsInstallHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, java.lang.Object p1) { }
}
