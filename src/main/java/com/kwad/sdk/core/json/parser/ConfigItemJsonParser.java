/*
 * Maps a ConfigItemParams model to and from a JSON object that holds two optional string fields.
 * parseJson and toJson only cast the model and hand off to static helpers, so the class keeps no
 * state and one instance can serve any number of models. Parsing fills both fields, and
 * serializing writes back only the non-empty ones, so a field that parsed as empty is dropped on
 * the way back out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.ReportConfigItem.ConfigItemParams;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type throws ClassCastException here, before any field is touched.
        parseFields((ConfigItemParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ConfigItemParams) model, json);
    }

    private static void parseFields(ConfigItemParams configItemParams, JSONObject json) {
        // A null object leaves both fields as they were, while a non-null object always overwrites
        // both.
        if (json == null) {
            return;
        }
        // optString gives "" for an absent key, and a JSON null comes back as the text "null",
        // which the next check also turns into "".
        configItemParams.firstValue = json.optString(StringDecryptKt.decrypt(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(configItemParams.firstValue)) {
            configItemParams.firstValue = "";
        }
        configItemParams.secondValue = json.optString(StringDecoder.decryptString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(configItemParams.secondValue)) {
            configItemParams.secondValue = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it are kept or
     * overwritten, never cleared.
     */
    private static JSONObject toJsonFields(ConfigItemParams configItemParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String firstValue = configItemParams.firstValue;
        if (firstValue != null && !firstValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 34), configItemParams.firstValue);
        }
        String secondValue = configItemParams.secondValue;
        if (secondValue != null && !secondValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 149), configItemParams.secondValue);
        }
        return json;
    }
}
