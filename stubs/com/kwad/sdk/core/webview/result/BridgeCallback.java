// Stand-in for the Kuaishou ad SDK's BridgeCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public class BridgeCallback {
    public void onSuccess(java.lang.Object p0) { }
    public void onError(int p0, java.lang.String p1) { }
}
