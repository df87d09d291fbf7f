// Stand-in for the Kuaishou ad SDK's JsResult (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview.result;

public class JsResult {
    public void put(com.kwad.components.core.webview.tachikoma.data.TachikomaConfig p0) { }
    public void put(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo p0) { }
}
