// Stand-in for the Kuaishou ad SDK's JsStateHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsStateHandler extends com.kwad.components.core.webview.jshandler.JsCallback {
    public JsStateHandler(com.kwad.sdk.core.webview.AdWebCardHelper p0) { }
    public void reportAction(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, org.json.JSONObject p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3) { }
    public void onAction(com.kwad.components.core.webview.jshandler.JsStateHandler.ActionData p0) { }
    public void buildLogInfo(com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p0) { }
    public static class ActionData extends com.kwad.sdk.core.response.a.a {
        public int getActionType() { return 0; }
        public java.lang.String getPayload() { return null; }
    }
}
