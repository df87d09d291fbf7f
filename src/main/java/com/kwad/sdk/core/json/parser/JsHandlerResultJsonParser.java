/*
 * Maps the value field of a JsHandlerResult to and from a JSONObject: parseJson and toJson cast
 * the generic model and hand it to the private reader and writer, which share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerResultJsonParser implements JsonParser {
    private static void readFields(JsHandlerResult inst, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key and the text "null" for a JSON null, so the next
        // check turns a JSON null or the literal text "null" into "".
        inst.value = json.optString(StringDecryptKt.decryptString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(inst.value)) {
            inst.value = "";
        }
    }

    private static JSONObject writeFields(JsHandlerResult inst, JSONObject json) {
        JSONObject result;
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        // A null or empty value is left out, so the key is written only when there is text to
        // carry.
        if (!(inst.value == null || inst.value.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 34), inst.value);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((JsHandlerResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((JsHandlerResult) jsonModel, json);
    }
}
