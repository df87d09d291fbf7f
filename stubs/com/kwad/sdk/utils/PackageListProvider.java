// Stand-in for the Kuaishou ad SDK's PackageListProvider (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class PackageListProvider {
    public static boolean isAvailable() { return false; }
    public static java.util.List<String> getPackageList() { return null; }
}
