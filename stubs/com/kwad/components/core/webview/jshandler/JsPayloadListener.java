// Stand-in for the Kuaishou ad SDK's JsPayloadListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public interface JsPayloadListener {
    void onPayload(JsOrientationHandler handler, String payload);
}
