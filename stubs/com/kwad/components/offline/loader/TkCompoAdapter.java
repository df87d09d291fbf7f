// Stand-in for the Kuaishou ad SDK's TkCompoAdapter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.loader;

public class TkCompoAdapter {
    public TkCompoAdapter(com.kwad.components.offline.api.tk.ITkOfflineCompo p0) { }
    public void isAvailable() { }
}
