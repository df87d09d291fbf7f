// Stand-in for the Kuaishou ad SDK's BaseCallbackHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.handler;

public class BaseCallbackHandler {
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.result.JsCallback p1) { }
    public void sendData(com.kwad.components.core.webview.tachikoma.model.TachikomaState p0) { }
    public String getKey() { return null; }
    public void sendData(com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig p0) { }
    public void onDestroy() { }
    public void sendData(com.kwad.sdk.core.response.model.AdStatusInfo p0) { }
    public void sendData(com.kwad.components.core.webview.tachikoma.model.JsErrorInfo p0) { }
    public void sendData(com.kwad.components.core.webview.tachikoma.model.StatusInfo p0) { }
    public void sendData(java.lang.Object p0) { }
}
