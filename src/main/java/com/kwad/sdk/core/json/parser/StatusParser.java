/*
 * Reads and writes the single int status of a StatusResult, casting the generic model before
 * delegating to the typed methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class StatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((StatusResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusResult) model, json);
    }

    private static void parseJson(StatusResult model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, the same value the writer below omits.
        model.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 27));
    }

    private static JSONObject toJson(StatusResult model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 adds no key, so a passed-in object keeps whatever it already held.
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 162), model.status);
        }
        return json;
    }
}
