/*
 * Reads and writes the enabled flag of a TkToggle, casting the generic model before delegating to
 * the typed methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.TkToggle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import org.json.JSONObject;

public final class ToggleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TkToggle) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TkToggle) model, json);
    }

    private static void parseJson(TkToggle model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys, and values other than a boolean or the strings "true" and "false", read as
        // false.
        model.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 50));
    }

    private static JSONObject toJson(TkToggle model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; a disabled toggle leaves no key, so the output never carries an
        // explicit false.
        if (model.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), model.enabled);
        }
        return json;
    }
}
