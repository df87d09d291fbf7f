// Stand-in for the Kuaishou ad SDK's DeviceIdUtils (not served by any registry): no hardware ids are read (the SDK's privacy rules keep
// them empty); the android id comes from the system settings; the OAID from the SDK's OAID reader.
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    public static String getDeviceId() { return ""; }
    public static String getMac(Context context) { return ""; }
    public static String getImei(Context context) { return ""; }

    public static String getOaid() {
        android.content.Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        String oaid = context == null ? null : com.kwad.sdk.core.oaid.OaidHelper.getOaid(context);
        return oaid == null ? "" : oaid;
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}
