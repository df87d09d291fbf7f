// Stand-in for the Kuaishou ad SDK's InstalledAppsPolicy (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class InstalledAppsPolicy {
    public static boolean canQueryInstalledApps() { return false; }
}
