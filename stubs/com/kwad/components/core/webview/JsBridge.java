// Stand-in for the Kuaishou ad SDK's JsBridge (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview;

public class JsBridge {
    public void destroy() { }
    public JsBridge(android.webkit.WebView p0) { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsDownloadHandler p0) { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsAdHandler p0) { }
    public void registerHandler(java.lang.Object p0) { }
    public void registerHandler(com.kwad.components.core.webview.jshandler.JsCallback p0) { }
    public JsBridge(com.kwad.sdk.core.webview.KsAdWebView p0) { }
    public void addHandler(com.kwad.components.core.webview.jshandler.JsCallback p0) { }
    public void registerSecondaryHandler(com.kwad.components.core.webview.jshandler.JsBaseHandler2 p0) { }
    public void registerSecondaryHandler(com.kwad.components.core.webview.jshandler.JsBaseHandler p0) { }
    public void addExtraHandler(com.kwad.components.core.webview.jshandler.JsExtraHandler p0) { }
    public void addExtraHandler(com.kwad.components.core.webview.jshandler.JsBaseHandler p0) { }
}
