// Stand-in for the Kuaishou ad SDK's JsHandlerHost (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.jshandler;

public class JsHandlerHost extends com.kwad.components.core.webview.jshandler.JsCallback {

    public static class JsCallResult extends com.kwad.sdk.core.response.a.a {
        public String errorMsg;
        public int status;
        public boolean isSuccess() { return false; }
    }
    public void onLoadStatus(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
    public interface JsPageListener {
        default void onPageStatus(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
        default void onCallResult(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
        default void onLoadStatus(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
    }
    public JsHandlerHost(java.lang.Object p0, java.lang.String p1) { }
    public JsHandlerHost(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsPageListener p0, java.lang.String p1) { }
}
