// Stand-in for the Kuaishou ad SDK's CacheConfigCallbacks (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.cache;

public class CacheConfigCallbacks {
    public static void onConfigLoaded(java.lang.Object p0) { }
}
