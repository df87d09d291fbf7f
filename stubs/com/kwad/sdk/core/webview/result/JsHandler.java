// Stand-in for the Kuaishou ad SDK's JsHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public interface JsHandler {
    String getKey();
    default java.lang.String decryptString(byte[] p0, int p1) { return null; }
    void onDestroy();
    default void handleCall(java.lang.String p0, com.kwad.sdk.core.webview.result.JsCallback p1) { }
    default void handle(java.lang.String p0, com.kwad.sdk.core.webview.result.JsCallback p1) { }
}
