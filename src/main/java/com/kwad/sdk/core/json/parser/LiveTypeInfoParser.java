/*
 * Reads and writes the single actionbarCardType field of AdInfo.AdLiveTypeInfo through a
 * JSONObject, with the public methods casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LiveTypeInfoParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdLiveTypeInfo) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.AdLiveTypeInfo) model, json);
    }

    private static JSONObject writeFields(AdInfo.AdLiveTypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int actionbarCardType = typeInfo.actionbarCardType;
        // Zero is omitted; a reader using optInt gets 0 back for the missing key.
        if (actionbarCardType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 224), actionbarCardType);
        }
        return json;
    }

    private static void parseFields(AdInfo.AdLiveTypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // No fallback is given, so a missing or non-numeric value sets the type to 0, and a null
        // object leaves the field unchanged.
        typeInfo.actionbarCardType = json.optInt(StringDecoder.decode(new byte[]{}, 86));
    }
}
