// Stand-in for the Kuaishou ad SDK's IAdWaynePlayerOfflineCompo (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.adWaynePlayer;

public class IAdWaynePlayerOfflineCompo {
    public java.lang.Object init(android.content.Context p0, java.lang.Object p1, java.lang.Object p2) { return null; }
}
