// Stand-in for the Kuaishou ad SDK's TachikomaMonitor (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.monitor;

public class TachikomaMonitor {
    public static com.kwad.components.core.webview.tachikoma.monitor.TachikomaMonitor getInstance() { return null; }
    public static void onElementShow(int p0) { }
}
