// Stand-in for the Kuaishou ad SDK's HeaderProvider (not served by any registry): the default request headers' values.
package com.kwad.sdk.core.network;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

public class HeaderProvider {
    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public static String getDeviceInfo() {
        Context context = ServiceProvider.getContext();
        return context == null ? "" : android.os.Build.MODEL;
    }

    public static String getSdkVersion() {
        return ServiceProvider.SDK_VERSION;
    }
}
