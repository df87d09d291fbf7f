// Stand-in for the Kuaishou ad SDK's JsPushHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.handler;

public class JsPushHandler {
    public String getKey() { return null; }
    public void push(java.lang.Object p0) { }
    public void onCallResult(com.kwad.components.core.webview.jshandler.JsHandlerHost.JsCallResult p0) { }
    public void onDestroy() { }
}
