/*
 * Reads and writes the single integer count of a TkCount, casting the generic model before
 * delegating to the typed methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.TkCount;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CountParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TkCount) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TkCount) model, json);
    }

    /**
     * When the key is missing or not numeric, count takes the parsed fallback rather than the
     * usual 0.
     */
    private static void parseJson(TkCount model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback value is parsed from an encoded string.
        model.count = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 215), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{48}, 184)).intValue());
    }

    private static JSONObject toJson(TkCount model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written unconditionally, so a count of 0 still appears in the output, unlike the
        // zero-skipping writers elsewhere.
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 103), model.count);
        return json;
    }
}
