// Stand-in for the Kuaishou ad SDK's video cache index interface (not served by any registry).
package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheInfoStorage {
    CacheEntry get(String url);

    void put(String url, CacheEntry entry);
}
