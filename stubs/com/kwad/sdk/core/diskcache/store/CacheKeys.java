// Stand-in for the Kuaishou ad SDK's cache keys (not served by any registry): the md5 of a url.
package com.kwad.sdk.core.diskcache.store;

import com.kwad.sdk.utils.Md5Utils;

public class CacheKeys {
    public static String keyOf(String url) { return Md5Utils.md5(url == null ? "" : url); }
}
