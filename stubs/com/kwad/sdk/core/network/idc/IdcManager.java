// Stand-in for the Kuaishou ad SDK's IdcManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    public static com.kwad.sdk.core.network.idc.IdcManager getInstance() { return null; }
    public static java.lang.String resolveUrl(java.lang.String p0) { return null; }
}
