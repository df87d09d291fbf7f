// Stand-in for the Kuaishou ad SDK's PackageUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The part of the app's identity the SDK appends to the package name: its version code. */
    public static String getPackageSuffix(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName(), 0);
        return info == null ? "" : String.valueOf(info.versionCode);
    }
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return false; }
}
