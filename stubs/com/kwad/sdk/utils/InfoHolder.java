// Stand-in for the Kuaishou ad SDK's InfoHolder (not served by any registry): the SDK's running counts.
// Nothing is ever shown here, so the ad cache has shown, clicked and closed nothing, and the config has no codes.
package com.kwad.sdk.utils;

import com.kwad.sdk.info.CacheStatus;
import com.kwad.sdk.info.ConfigInfo;

public class InfoHolder {
    public static CacheStatus getCacheStatus() { return new CacheStatus(0, 0, 0); }
    public static ConfigInfo getConfigInfo() { return new ConfigInfo(); }
}
