// Stand-in for the Kuaishou ad SDK's JsCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.bridge;

public class JsCallback {
    public void onSuccess(com.kwad.components.core.webview.tachikoma.model.TkIntValue p0) { }
}
