// Stand-in for the Kuaishou ad SDK's NetworkStrategy (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.cache;

public class NetworkStrategy implements com.kwad.components.core.cache.CacheStrategy {
    public static void requestAd(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.components.core.cache.CacheRequestListener p1) { }
}
