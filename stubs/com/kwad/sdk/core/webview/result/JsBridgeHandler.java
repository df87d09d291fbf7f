// Stand-in for the Kuaishou ad SDK's JsBridgeHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public interface JsBridgeHandler {
    void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.result.JsCallback p1);
    String getKey();
    void onDestroy();
}
