/*
 * Converts a CreativeInfo to and from JSON for the JsonParser interface, with the public methods
 * casting the model and calling private static helpers. Unlike writers that skip defaults,
 * writeFields always puts both the creative id and the ad style.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeInfoHandler.CreativeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CreativeJsonParser implements JsonParser {
    private static void parseFields(CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is missing or not numeric, the fallback comes from parsing another decoded
        // string with JsonUtils and unboxing it; this parse runs on every call, even when the key
        // exists.
        creativeInfo.creativeId = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 164), JsonUtils.parseLong(StringDecryptKt.decrypt(new byte[]{}, 157)).longValue());
        creativeInfo.adStyle = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 186), JsonUtils.parseInteger(StringDecryptKt.decrypt(new byte[]{}, 61)).intValue());
    }

    private static JSONObject writeFields(CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 183), creativeInfo.creativeId);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 95), creativeInfo.adStyle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CreativeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CreativeInfo) model, json);
    }
}
