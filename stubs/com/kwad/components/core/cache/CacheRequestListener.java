// Stand-in for the Kuaishou ad SDK's CacheRequestListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.cache;

public class CacheRequestListener {
    public CacheRequestListener(com.kwad.components.core.request.model.AdLoadRequest p0) { }
}
