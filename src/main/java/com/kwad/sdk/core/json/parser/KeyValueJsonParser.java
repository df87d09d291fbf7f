/*
 * Converts a KeyValuePair with a string key and an integer value to and from JSON. parseJson turns
 * a JSON null key into "" and reads a missing value as 0. toJson writes only a non-empty key and a
 * non-zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.module.model.pair.KeyValuePair;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        KeyValuePair keyValuePair = (KeyValuePair) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // A missing key yields "", and a JSON null yields "null", which the check below replaces
        // with "".
        keyValuePair.key = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(keyValuePair.key)) {
            keyValuePair.key = "";
        }
        // optInt returns 0 when this entry is missing or is not a number.
        keyValuePair.value = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 226));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        KeyValuePair keyValuePair = (KeyValuePair) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (keyValuePair.key != null && !keyValuePair.key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 226), keyValuePair.key);
        }
        // A value of 0 is treated as unset and left out.
        if (keyValuePair.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), keyValuePair.value);
        }
        return jSONObject;
    }
}
