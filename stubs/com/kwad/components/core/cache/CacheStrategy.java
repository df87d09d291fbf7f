// Stand-in for the Kuaishou ad SDK's CacheStrategy (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.cache;

public interface CacheStrategy {
    default String getName() { return null; }
    default void loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) { }
}
