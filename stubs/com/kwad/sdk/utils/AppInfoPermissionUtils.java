// Stand-in for the Kuaishou ad SDK's AppInfoPermissionUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class AppInfoPermissionUtils {
    public static boolean canReadAppName(android.content.Context p0, java.lang.String p1) { return false; }
}
