// Stand-in for the Kuaishou ad SDK's FallbackStrategy (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.cache;

public class FallbackStrategy implements com.kwad.components.core.cache.CacheStrategy {
}
