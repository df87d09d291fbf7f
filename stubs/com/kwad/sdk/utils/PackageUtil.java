// Stand-in for the Kuaishou ad SDK's PackageUtil (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class PackageUtil {
    public static boolean isPackageInstalled(android.content.Context p0, java.lang.String p1) { if (p0 == null || p1 == null) return false; try { p0.getPackageManager().getPackageInfo(p1, 0); return true; } catch (Exception e) { return false; } }
}
