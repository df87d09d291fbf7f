// Stand-in for the Kuaishou ad SDK's f (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.videocache;

public class f {
    public boolean eI(java.lang.String p0) { return false; }
    public boolean a(java.lang.String p0, int p1, com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder p2, java.lang.Object p3) { return false; }
}
