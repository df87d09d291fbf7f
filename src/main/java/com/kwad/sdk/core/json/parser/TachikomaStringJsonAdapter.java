/*
 * Maps the single string field of a StringValue to and from JSON. fromJson reads the string and
 * turns the text "null" into an empty string. toJson writes the value only when it is non-null and
 * non-empty, so an empty value becomes an absent key, which optString reads back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaStringJsonAdapter implements JsonParser {

    private static void fromJson(com.kwad.components.core.webview.tachikoma.model.StringValue stringValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        stringValue.value = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 175));
        // JSONObject.NULL.toString() is "null", so this check catches a JSON null that optString
        // rendered as that text, and also a genuine string "null".
        if (JSONObject.NULL.toString().equals(stringValue.value)) {
            stringValue.value = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.StringValue stringValue, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        if (stringValue.value != null && !stringValue.value.equals("")) {
            JsonUtils.putValue(paramsObject, StringDecryptKt.decryptString(new byte[]{}, 11), stringValue.value);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) { fromJson((com.kwad.components.core.webview.tachikoma.model.StringValue) jsonModel, jsonObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) { return toJson((com.kwad.components.core.webview.tachikoma.model.StringValue) jsonModel, jsonObject); }

}
