/*
 * Carries the single text field of ParseJsonHandler.ParseResult between the model and a
 * JSONObject, with parseJson and toJson casting the model and delegating to private helpers keyed
 * by a decrypted string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.ParseJsonHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ParseJsonHandler.ParseResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ParseJsonHandler.ParseResult) model, json);
    }

    private static void readFields(ParseJsonHandler.ParseResult model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.text = json.optString(StringDecryptKt.decryptString(new byte[]{},36));
        // A JSON null and a missing key both leave text as an empty string.
        if (JSONObject.NULL.toString().equals(model.text)) {
            model.text = "";
        }
    }

    private static JSONObject writeFields(ParseJsonHandler.ParseResult model, JSONObject json) {
        // A null target is replaced by a new object, which is returned with the text added only
        // when it is non-empty.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.text != null && !model.text.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},84), model.text);
        }
        return json;
    }
}
