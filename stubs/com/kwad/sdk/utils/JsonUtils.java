// Stand-in for the Kuaishou ad SDK's JSON helpers (not served by any registry): puts values, models and lists into
// a JSONObject with org.json, and parses a JSON text into a model.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.b_2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putValue(JSONObject json, String key, int value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        putObject(json, key, (double) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONObject value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONArray value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, b_2 value) {
        putModel(json, key, value);
    }

    /** A list goes in as an array: models as their JSON, other items as they are. */
    public static void putValue(JSONObject json, String key, List<?> value) {
        if (value != null) {
            putObject(json, key, toJsonArray(value));
        }
    }

    public static void putDouble(JSONObject json, String key, double value) {
        putObject(json, key, value);
    }

    public static void putModel(JSONObject json, String key, b_2 model) {
        if (model != null) {
            putObject(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, b_2 model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void appendObject(JSONArray array, Object value) {
        if (array != null && value != null) {
            array.put(value);
        }
    }

    public static JSONArray toJsonArray(List<?> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                array.put(item instanceof b_2 ? ((b_2) item).toJson() : item);
            }
        }
        return array;
    }

    /** Parses a JSON text into a new model from the creator; null for an empty or broken text. */
    public static <T extends b_2> T parseJson(String text, ModelCreator<T> creator) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            T model = creator.createInstance();
            model.parseJson(new JSONObject(text));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A default value a parser gives as text: the number the text holds. A text that holds no number (the hidden-string
     * stand-ins answer opaque tokens) gives 0, the value a missing key gets when no default is given.
     */
    public static Integer parseInteger(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Long parseLong(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static Double parseDouble(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
