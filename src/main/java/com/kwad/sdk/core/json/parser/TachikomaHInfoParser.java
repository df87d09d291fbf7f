/*
 * Converts the single int value of a TachikomaIntInfo to and from a JSONObject. The public methods
 * cast the model and delegate to private static helpers. The key is produced by a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import org.json.JSONObject;

public final class TachikomaHInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((TachikomaIntInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TachikomaIntInfo)jsonModel, jsonObject);
    }

    private static void parseFields(TachikomaIntInfo tachikomaIntInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric key sets value to 0. A null object leaves it unchanged.
        tachikomaIntInfo.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 247));
    }

    private static JSONObject toJson(TachikomaIntInfo tachikomaIntInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is not written, and it comes back as 0 on parse, so a zero value survives the round
        // trip without a key.
        if (tachikomaIntInfo.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), tachikomaIntInfo.value);
        }
        return jsonObject;
    }
}
