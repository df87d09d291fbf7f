// Stand-in for the Kuaishou ad SDK's JsCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class JsCallback {
    public void notifyPageShow() { }
    public void notifyPageResume() { }
    public void notifyPagePause() { }
    public void notifyPageDestroy() { }
    public void beforeHide() { }
    public void afterHide() { }
}
