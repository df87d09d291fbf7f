// Stand-in for the Kuaishou ad SDK's AppVersionUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersionUtils {
    public static String getAppVersion(Context context) {
        PackageInfo info = context == null ? null : PackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
