/*
 * Wraps one private SharedPreferences file held in a static field, which init must set before any
 * other call, or else each call dereferences null. Most accessors form the stored key by joining
 * two strings, while the string-set and JSON-map methods use their key as given. Some writers use
 * apply, which returns before the disk write, and others use commit, which writes synchronously.
 * Maps are stored as JSON text and parsed back into HashMaps of strings.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsUtils {
    private static SharedPreferences prefs;

    public static boolean contains(String key, String key2) {
        return prefs.contains(buildKey(key, key2));
    }

    public static long getLong(String key, String key2, long defValue) {
        return prefs.getLong(buildKey(key, key2), defValue);
    }

    public static String getString(String key, String key2, String defValue) {
        return prefs.getString(buildKey(key, key2), defValue);
    }

    public static void putLong(String key, String key2, long value) {
        prefs.edit().putLong(buildKey(key, key2), value).apply();
    }

    public static void putString(String key, String key2, String value) {
        prefs.edit().putString(buildKey(key, key2), value).apply();
    }

    /**
     * Uses key directly, so these entries sit outside the joined-key namespace of the other
     * accessors.
     */
    public static void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }


    /**
     * If building the JSON fails, the trace is printed and apply runs on an editor with no
     * changes, so any old value stays.
     */
    public static <K, V> void putMapAsJson(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(key, new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Returns null when the key is missing or holds an empty string. Each top-level value is read
     * as text and parsed by parseStringMap into an inner map. A JSONException stops the loop and
     * returns the entries gathered so far.
     */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        String map = prefs.getString(key, "");
        if (map.length() > 0) {
            HashMap<String, HashMap<String, String>> output = new HashMap<>();
            try {
                JSONObject jObject = new JSONObject(map);
                Iterator<?> keys = jObject.keys();

                while (keys.hasNext()) {
                    String key1 = (String) keys.next();
                    HashMap<String, String> value = parseStringMap(jObject.getString(key1));
                    output.put(key1, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return output;
        } else {
            return null;
        }
    }

    /**
     * Only the first call opens the file; later calls keep the existing instance, whatever context
     * they pass.
     */
    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 127), Context.MODE_PRIVATE);
        }
    }

    public static void putInt(String key, String key2, int value) {
        prefs.edit().putInt(buildKey(key, key2), value).commit();
    }

    public static void putFloat(String key, String key2, float value) {
        prefs.edit().putFloat(buildKey(key, key2), value).commit();
    }

    public static void putBoolean(String key, String key2, boolean value) {
        prefs.edit().putBoolean(buildKey(key, key2), value).commit();
    }

    /**
     * Same as putLong but commits synchronously, so the value is on disk when this returns.
     */
    public static void putLongNow(String key, String key2, long value) {
        prefs.edit().putLong(buildKey(key, key2), value).commit();
    }

    public static int getInt(String key, String key2, int defValue) {
        return prefs.getInt(buildKey(key, key2), defValue);
    }

    public static void remove(String key, String key2) {
        prefs.edit().remove(buildKey(key, key2)).commit();
    }

    /**
     * Also removes the string sets and JSON maps, since clear empties the whole file.
     */
    public static void clear() {
        prefs.edit().clear().apply();
    }

    public static void putStringNow(String key, String key2, String value) {
        prefs.edit().putString(buildKey(key, key2), value).commit();
    }

    public static boolean getBoolean(String key, String key2, boolean defValue) {
        return prefs.getBoolean(buildKey(key, key2), defValue);
    }

    public static float getFloat(String key, String key2, float defValue) {
        return prefs.getFloat(buildKey(key, key2), defValue);
    }

    /**
     * Turns a flat JSON object string into a map of its values as text; malformed input yields an
     * empty or partial map, never null.
     */
    public static HashMap<String, String> parseStringMap(String result) {
        HashMap<String, String> output = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(result);
            Iterator<?> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jObject.getString(key);
                output.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Joins with no separator, so ("ab", "c") and ("a", "bc") address the same entry.
     */
    private static String buildKey(String key, String key2) {
        return key + key2;
    }

}
