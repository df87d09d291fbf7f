// Stand-in for the Kuaishou ad SDK's TkPlayStateHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class TkPlayStateHandler {
    public void onPlayStart(java.lang.Object p0) { }
    public void onPlayEnd(java.lang.Object p0) { }
    public void onPlayError(java.lang.Object p0) { }
    public void onPlayProgress(java.lang.Object p0) { }
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.TKResultInfo p0) { }
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.TKResultInfo p0) { }
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.TKResultInfo p0) { }
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.TKResultInfo p0) { }
}
