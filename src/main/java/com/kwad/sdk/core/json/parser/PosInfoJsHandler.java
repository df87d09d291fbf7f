/*
 * Maps a PosInfo model to and from JSON: an id, an ad count, an enabled flag, a cache time, a
 * style and a request count. Reading uses fallback values for cacheTime and requestCount. Writing
 * always emits those two, while the other four are omitted when they hold 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PosInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PosInfoJsHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPosInfo((PosInfo) model, jSONObject) ;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePosInfo((PosInfo) model, jSONObject) ;
    }

    private static void readPosInfo(PosInfo posInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        posInfo.posId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 229));
        posInfo.adNum = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 91));
        // optBoolean gives false when the key is missing, so an absent flag reads as false.
        posInfo.enabled = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 24));
        // When the key is absent or not numeric, cacheTime takes the fallback that
        // JsonUtils.parseLong produces from a decoded string instead of 0. The fallback is
        // computed on every call, even when the key is present.
        posInfo.cacheTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 25), JsonUtils.parseLong(StringDecoder.decodeString(new byte[]{}, 65)).longValue());
        posInfo.adStyle = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 196));
        posInfo.requestCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 182), JsonUtils.parseInteger(StringDecoder.decodeString(new byte[]{}, 195)).intValue());
    }

    private static JSONObject writePosInfo(PosInfo posInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (posInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 244), posInfo.posId);
        }
        if (posInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 188), posInfo.adNum);
        }
        // Only true is written; false is dropped like the zero ints, and optBoolean reads the
        // missing key back as false.
        if (posInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 130), posInfo.enabled);
        }
        // Written with no check, so a cacheTime of 0 still appears in the output, where the other
        // numeric fields would be left out.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 34), posInfo.cacheTime);
        if (posInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 0), posInfo.adStyle);
        }
        // requestCount is likewise always written, whatever its value.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 172), posInfo.requestCount);
        return jSONObject;
    }
}
