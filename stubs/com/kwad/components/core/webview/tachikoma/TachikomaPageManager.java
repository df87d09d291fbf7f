// Stand-in for the Kuaishou ad SDK's TachikomaPageManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaPageManager {
    public void release() { }
    public TachikomaPageManager(long p0, java.lang.Object p1) { }
    public TachikomaPageManager() { }
    public void load(android.app.Activity p0, com.kwad.sdk.core.response.model.AdResultData p1, java.lang.Object p2) { }
}
