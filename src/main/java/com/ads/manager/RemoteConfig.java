package com.ads.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote switches the app's server hands out (key to value); a key never handed out reads as null. */
public class RemoteConfig {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        if (value == null) VALUES.remove(key); else VALUES.put(key, value);
    }

    public static void putAll(Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) put(e.getKey(), e.getValue());
    }

    public static String getValue(String key) {
        return VALUES.get(key);
    }

    public static String getConfigValue(String key) {
        return VALUES.get(key);
    }

    public static String getConfigString(String key) {
        return VALUES.get(key);
    }
}
