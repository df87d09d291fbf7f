// Stand-in for the Kuaishou ad SDK's PreferenceUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.SharedPreferences;

public class PreferenceUtils {
    public static boolean getBoolean(String file, String key, boolean def) {
        SharedPreferences sp = SharedPrefsUtils.getSharedPreferences(file);
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public static void putBoolean(String file, String key, boolean value) {
        SharedPreferences sp = SharedPrefsUtils.getSharedPreferences(file);
        if (sp != null) sp.edit().putBoolean(key, value).apply();
    }
}
