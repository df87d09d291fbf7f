// Stand-in for the Kuaishou ad SDK's IObiwanOfflineCompo (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.obiwan;

public class IObiwanOfflineCompo {
    public java.lang.Object init(android.content.Context p0, com.kwad.components.offline.obiwan.ObiwanInitConfig p1, java.lang.Object p2) { return null; }
}
