// Stand-in for the Kuaishou ad SDK's JsActionHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsActionHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public JsActionHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0) { }
}
