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
    public static String getDailyShowCounterJson() { return readString(FILE, "daily_show_counter", null); }
    public static void saveDailyShowCounterJson(android.content.Context p0, java.lang.String p1) { writeString(FILE, "daily_show_counter", p1); }
    public static String getDailyCounterJson() { return readString(FILE, "daily_interstitial_counter", null); }
    public static void saveDailyCounterJson(android.content.Context p0, java.lang.String p1) { writeString(FILE, "daily_interstitial_counter", p1); }
    public static void setLastShowTime(long p0) { }
    public static void saveDfpToken(android.content.Context p0, java.lang.String p1) { }
    public static String getSavedDeviceSignature(android.content.Context p0) { return null; }
    public static void saveDeviceSignature(android.content.Context p0, java.lang.String p1) { }
    public static void saveEgid(android.content.Context p0, java.lang.String p1) { }
    public static void saveEgidTime(android.content.Context p0, long p1) { }
    public static String getEgid(android.content.Context p0) { return null; }
    public static long getEgidTime(android.content.Context p0) { return 0L; }
    public static String getDfpToken(android.content.Context p0) { return null; }
}
