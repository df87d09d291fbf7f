// Stand-in for the Kuaishou ad SDK's ShowTimeStore (not served by any registry): small values the SDK keeps in its preference files.
package com.kwad.sdk.utils;

import android.content.SharedPreferences;

import java.util.UUID;

public class ShowTimeStore {
    private static final String FILE = "ksadsdk_store";

    public static String readString(String file, String key, String def) {
        SharedPreferences sp = SharedPrefsUtils.getSharedPreferences(file);
        return sp == null ? def : sp.getString(key, def);
    }

    public static void writeString(String file, String key, String value) {
        SharedPreferences sp = SharedPrefsUtils.getSharedPreferences(file);
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static long getLastAdPushTime() {
        SharedPreferences sp = SharedPrefsUtils.getSharedPreferences(FILE);
        return sp == null ? 0L : sp.getLong("last_ad_push_time", 0L);
    }

    /** A random id made once per install. */
    public static synchronized String getUuid() {
        String uuid = readString(FILE, "uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            writeString(FILE, "uuid", uuid);
        }
        return uuid;
    }
}
