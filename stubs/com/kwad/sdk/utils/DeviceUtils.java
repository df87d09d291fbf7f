// Stand-in for the Kuaishou ad SDK's DeviceUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {
    public static String getDeviceModel() { return Build.MODEL; }
    public static String getDeviceBrand() { return Build.BRAND; }
    public static int getSdkInt() { return Build.VERSION.SDK_INT; }
    public static String getAppVersion(Context context) { return AppVersionUtils.getAppVersion(context); }
    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public static float getScreenDensity(Context context) { return context.getResources().getDisplayMetrics().density; }
}
