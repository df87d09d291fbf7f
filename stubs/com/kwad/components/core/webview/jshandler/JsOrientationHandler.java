// Stand-in for the Kuaishou ad SDK's JsOrientationHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsOrientationHandler {
    public void onPayload(com.kwad.components.core.webview.jshandler.JsOrientationHandler p0, java.lang.String p1) { }
    public void setOrientationEnabled(boolean p0) { }
    public JsOrientationHandler(java.lang.Object p0) { }
}
