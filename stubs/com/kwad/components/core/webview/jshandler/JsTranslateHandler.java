// Stand-in for the Kuaishou ad SDK's JsTranslateHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsTranslateHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public static class TranslateListener {
        public void onTranslate(com.kwad.components.core.webview.jshandler.JsTranslateHandler.TranslateParams p0) { }
    }
    public JsTranslateHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0, com.kwad.components.core.webview.jshandler.JsTranslateHandler.TranslateListener p1) { }
    public static class TranslateParams extends com.kwad.sdk.core.response.a.a {
        public int height;
        public int bottomMargin;
    }
}
