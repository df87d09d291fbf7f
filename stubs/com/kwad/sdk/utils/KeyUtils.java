// Stand-in for the Kuaishou ad SDK's KeyUtils (not served by any registry): key 0 is the app id the SDK was started with.
package com.kwad.sdk.utils;

public class KeyUtils {
    public static String getKey(int index) {
        return index == 0 ? com.kwad.sdk.service.ServiceProvider.getAppId() : "";
    }
}
