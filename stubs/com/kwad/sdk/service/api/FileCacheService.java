// Stand-in for the Kuaishou ad SDK's FileCacheService (not served by any registry): the SDK's file cache; nothing is downloaded here
// (no ad material exists), so lookups find nothing.
package com.kwad.sdk.service.api;

import java.io.File;

public interface FileCacheService {
    default File getCachedFile(String url) { return null; }
    default void downloadFile(boolean highPriority, String url, String path, String md5) { }
}
