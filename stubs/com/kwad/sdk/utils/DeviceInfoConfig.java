// Stand-in for the Kuaishou ad SDK's DeviceInfoConfig (not served by any registry): the host app gives no custom device ids.
package com.kwad.sdk.utils;

public class DeviceInfoConfig {
    public static boolean isCustomEnabled() { return false; }
    public static String getCustomOaid() { return ""; }
}
