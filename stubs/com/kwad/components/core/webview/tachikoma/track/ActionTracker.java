// Stand-in for the Kuaishou ad SDK's ActionTracker (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.track;

public class ActionTracker {
    private static final ActionTracker INSTANCE = new ActionTracker();
    public static ActionTracker getInstance() { return INSTANCE; }
    public void onAction(int action) { }
}
