/*
 * Maps the four int settings of ConfigValues to and from JSON, with the interface methods casting
 * the model and delegating to static helpers. Reading gives each key its own fallback value, and
 * writing puts all four fields regardless of their values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.ConfigValues;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigValuesParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ConfigValues) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((ConfigValues) jsonModel, json);
    }

    private static void parseFields(ConfigValues configValues, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback comes from JsonUtils.parseInteger on a decoded string and is used only
        // when the key is absent or not a number; the decoding and parsing run on every call even
        // when the key is present, because arguments are evaluated first.
        configValues.firstValue = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 199), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 42)).intValue());
        configValues.secondValue = json.optInt(StringDecoder.decryptString(new byte[]{}, 150), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 204)).intValue());
        configValues.thirdValue = json.optInt(StringDecoder.decryptString(new byte[]{}, 66), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 129)).intValue());
        configValues.fourthValue = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 32), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 8)).intValue());
    }

    private static JSONObject buildJson(ConfigValues configValues, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no default check here, so a value of 0 is written as well.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 183), configValues.firstValue);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 127), configValues.secondValue);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 46), configValues.thirdValue);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 22), configValues.fourthValue);
        return json;
    }
}
