// Stand-in for the Kuaishou ad SDK's ScriptHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma;

public class ScriptHandler {
    public void sendInfo(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo p0) { }
    public void handleCall(java.lang.String p0, com.kwad.sdk.core.webview.result.JsResult p1) { }
}
