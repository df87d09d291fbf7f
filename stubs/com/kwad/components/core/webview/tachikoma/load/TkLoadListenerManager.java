// Stand-in for the Kuaishou ad SDK's TkLoadListenerManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.load;

import com.kwad.components.core.webview.tachikoma.listener.TkLoadListener;

public class TkLoadListenerManager {
    private static final TkLoadListenerManager INSTANCE = new TkLoadListenerManager();
    public static TkLoadListenerManager getInstance() { return INSTANCE; }
    public void addListener(TkLoadListener listener) { }
    public void removeListener(TkLoadListener listener) { }
}
