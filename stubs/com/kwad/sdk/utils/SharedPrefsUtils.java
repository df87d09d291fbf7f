// Stand-in for the Kuaishou ad SDK's SharedPrefsUtils (not served by any registry): the SDK's preference files in the app's storage.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
