/*
 * Maps an AdInfo.AdDrawInfo model to and from a JSONObject. parseJson and toJson cast the generic
 * JsonModel and delegate to the static readFrom and writeTo helpers. Reading fills an int
 * sound-type field and a nested live-type object. Writing emits the int only when it is non-zero,
 * and always hands the nested object to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a different JsonModel subtype is passed in.
        readFrom((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    private static void readFrom(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        // A null source returns without touching the model.
        if (jSONObject != null) {
            // optInt returns 0 when the key is missing or not numeric.
            adDrawInfo.videoSoundType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 8));
            // A fresh AdLiveTypeInfo is assigned on every non-null read, even when the nested
            // object is absent, so liveTypeInfo is not left null. Its parseJson receives whatever
            // optJSONObject returns, which may be null.
            AdInfo.AdLiveTypeInfo adLiveTypeInfo = new AdInfo.AdLiveTypeInfo();
            adDrawInfo.liveTypeInfo = adLiveTypeInfo;
            adLiveTypeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 72)));
        }
    }

    private static JSONObject writeTo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        // With no target supplied a new object is built, so the caller always gets a non-null
        // result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adDrawInfo.videoSoundType;
        // Zero is skipped because it matches the default that optInt gives back on read.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 54), i);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[0], 31), adDrawInfo.liveTypeInfo);
        return jSONObject;
    }
}
