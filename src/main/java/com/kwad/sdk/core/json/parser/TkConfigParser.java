/*
 * Maps the single int configValue of a TkConfig to and from JSON, with the interface methods
 * casting and delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.TkConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TkConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TkConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TkConfig) model, json);
    }

    private static void parseJson(TkConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, and truncates a double such as
        // 2.9 to 2.
        model.configValue = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 235));
    }

    private static JSONObject toJson(TkConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A configValue of 0 is omitted, so with a null object passed in the result comes back
        // empty.
        if (model.configValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), model.configValue);
        }
        return json;
    }
}
