// Stand-in for the Kuaishou ad SDK's DeviceInfoUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtils {
    public static String getBrand() { return Build.BRAND; }
    public static String getModel() { return Build.MODEL; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getOsVersion() { return Build.VERSION.RELEASE; }
    public static String getLanguage() { return Locale.getDefault().getLanguage(); }
    public static String getLocale() { return Locale.getDefault().toString(); }
    public static int getScreenWidth(Context context) { return DeviceUtils.getScreenWidth(context); }
    public static int getScreenHeight(Context context) { return DeviceUtils.getScreenHeight(context); }

    /** Total memory in MB. */
    public static int getRamSize() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null ? 0 : (int) (SystemUtils.getTotalMemory(context) >> 20);
    }
}
