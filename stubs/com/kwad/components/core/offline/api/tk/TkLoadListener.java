// Stand-in for the Kuaishou ad SDK's TkLoadListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.offline.api.tk;

public class TkLoadListener {
    public void onTkLoadResult(int p0, int p1, long p2, long p3) { }
}
