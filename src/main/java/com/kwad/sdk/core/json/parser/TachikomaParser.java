/*
 * Reads and writes the single int value of a TachikomaData through JsonParser. A missing key reads
 * as 0, and a null json leaves the value as it was. A 0 value is not written, so toJson(model,
 * null) on a zero model returns an empty JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaParser implements JsonParser {
    private static void readFields(TachikomaData tachikomaData, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaData.value = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 12));
    }

    private static JSONObject writeFields(TachikomaData tachikomaData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped because optInt already yields it for an absent key.
        if (tachikomaData.value != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 162), tachikomaData.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException for any other model type.
        readFields((TachikomaData) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaData) jsonModel, json);
    }
}
