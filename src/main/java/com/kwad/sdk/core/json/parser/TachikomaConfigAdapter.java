/*
 * Serializes the single integer mode of a TachikomaConfig to and from JSON, with parseJson and
 * toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaConfigAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel tachikomaConfig, JSONObject jsonObject) {
        TachikomaConfigAdapter.readFields((TachikomaConfig) tachikomaConfig, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel tachikomaConfig, JSONObject jsonObject) {
        return TachikomaConfigAdapter.writeFields((TachikomaConfig) tachikomaConfig, jsonObject);
    }

    private static void readFields(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value gives mode 0, the same value that writeFields treats as
        // unset.
        tachikomaConfig.mode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 36));
    }

    private static JSONObject writeFields(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Mode 0 is omitted, so a config with mode 0 serializes to an empty object when no target
        // object is given.
        if (tachikomaConfig.mode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 102), tachikomaConfig.mode);
        }
        return jsonObject;
    }
}
