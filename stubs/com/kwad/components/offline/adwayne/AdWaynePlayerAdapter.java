// Stand-in for the Kuaishou ad SDK's AdWaynePlayerAdapter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.adwayne;

public class AdWaynePlayerAdapter {
    public AdWaynePlayerAdapter(com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo p0) { }
}
