/*
 * Converts a TachikomaState's total count and its finished and visible flags to and from a
 * JSONObject through the JsonParser interface. Each public method casts the model and delegates to
 * a private static helper. Parsing takes org.json defaults of 0 and false for absent keys.
 * Serialising adds an entry only for a non-zero total or a true flag.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaStateJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTachikomaState((TachikomaState) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toTachikomaStateJson(((TachikomaState) model), jSONObject);
    }

    private static void parseTachikomaState(TachikomaState tachikomaState, JSONObject jSONObject) {
        // A null input returns early, and the fields keep whatever values they already had.
        if (jSONObject == null) {
            return;
        }
        tachikomaState.total = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 207));
        tachikomaState.finished = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 151));
        tachikomaState.visible = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 177));
    }

    private static JSONObject toTachikomaStateJson(TachikomaState tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            // For a null target a new object is built; otherwise entries are added to the caller's
            // object, which is also returned.
            jSONObject = new JSONObject();
        }
        if (tachikomaState.total != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 225), tachikomaState.total);
        }
        // Booleans are written only when true, so a false flag produces no key; total 5, finished
        // true and visible false yield two entries.
        if (tachikomaState.finished) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), tachikomaState.finished);
        }
        if (tachikomaState.visible) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 119), tachikomaState.visible);
        }
        return jSONObject;
    }
}
