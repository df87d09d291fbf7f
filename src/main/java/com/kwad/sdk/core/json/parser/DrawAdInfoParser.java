/*
 * Handles the single boolean forcedWatch of the nested DrawAdInfo model, using the same
 * cast-and-delegate JsonParser pair as the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value is not a boolean.
        drawAdInfo.forcedWatch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 28));
    }

    private static JSONObject fillJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written; false is left out, and a reader using optBoolean turns the missing
        // key back into false.
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 39), drawAdInfo.forcedWatch);
        }
        return jSONObject;
    }
}
