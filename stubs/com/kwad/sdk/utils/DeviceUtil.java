// Stand-in for the Kuaishou ad SDK's DeviceUtil (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {
    public static boolean isOrientationPortrait() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
    public static boolean isLandscape() { return false; }
    public static boolean isPortrait() { return false; }
    public static boolean isPlatformSupported() { return false; }
}
