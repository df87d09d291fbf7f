// Stand-in for the Kuaishou ad SDK's JsCloseHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsCloseHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public JsCloseHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0) { }
    public static class CloseParams extends com.kwad.sdk.core.response.a.a {
        public java.lang.Object width;
        public java.lang.Object height;
    }
}
