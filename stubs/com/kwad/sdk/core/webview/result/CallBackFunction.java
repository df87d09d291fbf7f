// Stand-in for the Kuaishou ad SDK's CallBackFunction (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public class CallBackFunction {
    public java.lang.Object onSuccess(java.lang.Object p0) { return null; }
}
