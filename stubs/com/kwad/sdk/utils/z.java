// Stand-in for the Kuaishou ad SDK's JSON helpers (obfuscated "z"; not served by any registry): the same helpers as
// JsonUtils, plus a(json, key, model) to put a model and b(text, factory) to parse a text into a new model.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class z extends JsonUtils {
    public static void a(JSONObject json, String key, b_2 model) {
        putModel(json, key, model);
    }

    @SuppressWarnings("unchecked")
    public static <T extends b_2> T b(String text, c_2 factory) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            T model = (T) factory.Dt();
            model.parseJson(new JSONObject(text));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }
}
