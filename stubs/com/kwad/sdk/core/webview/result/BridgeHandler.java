// Stand-in for the Kuaishou ad SDK's BridgeHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public interface BridgeHandler {
    String getKey();
    void onDestroy();
    default void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.result.CallBackFunction p1) { }
    default void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.result.BridgeCallback p1) { }
}
