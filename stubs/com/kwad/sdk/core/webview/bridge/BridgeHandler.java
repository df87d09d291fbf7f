// Stand-in for the Kuaishou ad SDK's BridgeHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.bridge;

public interface BridgeHandler {
    void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.bridge.JsCallback p1);
    String getKey();
    void onDestroy();
}
