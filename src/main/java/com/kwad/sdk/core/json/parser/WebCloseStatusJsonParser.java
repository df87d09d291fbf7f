/*
 * Copies a WebCloseStatus's interaction-success flag and close type between the model and a
 * JSONObject. parseJson reads and toJson writes, each through a static helper on the cast model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonParser {
    private static void readFields(WebCloseStatus inst, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is missing or not a boolean, and optInt likewise
        // returns 0.
        inst.interactSuccess = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 231));
        inst.closeType = json.optInt(StringDecoder.decryptString(new byte[]{}, 194));
    }

    private static JSONObject writeFields(WebCloseStatus inst, JSONObject json) {
        JSONObject result;
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        // Only true and nonzero values are emitted, while false and 0 are left out. A model still
        // holding its defaults therefore adds nothing to the object.
        if (inst.interactSuccess) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 85), inst.interactSuccess);
        }
        if (inst.closeType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 170), inst.closeType);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebCloseStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCloseStatus) jsonModel, json);
    }
}
