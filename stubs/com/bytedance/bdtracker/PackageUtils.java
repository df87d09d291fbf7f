package com.bytedance.bdtracker;

// Stand-in for the ByteDance AppLog SDK's PackageUtils (not served by any registry): package manager look-ups
import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean hasPackage(Context context, String packageName) {
        return context != null && packageName != null && getPackageInfo(context, packageName, 0) != null;
    }
}
