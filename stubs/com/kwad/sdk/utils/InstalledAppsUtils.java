// Stand-in for the Kuaishou ad SDK's InstalledAppsUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class InstalledAppsUtils {
    public static java.util.List<String> getInstalledPackages(android.content.Context p0) { return null; }
}
