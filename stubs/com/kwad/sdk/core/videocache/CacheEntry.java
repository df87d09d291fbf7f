// Stand-in for the Kuaishou ad SDK's video cache entry (not served by any registry).
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public final String url;
    public final long length;
    public final String mimeType;

    public CacheEntry(String url, long length, String mimeType) {
        this.url = url;
        this.length = length;
        this.mimeType = mimeType;
    }
}
