/*
 * Maps StatusInfo.NativeAdStyleControl to and from JSON as two boolean switches. Each is read with
 * optBoolean, so a missing or uncoercible key reads as false. Each is written only when true, so
 * an all-false control adds no keys to the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeAdStyleControlFields((StatusInfo.NativeAdStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeAdStyleControlJson((StatusInfo.NativeAdStyleControl) model, json);
    }

    private static void parseNativeAdStyleControlFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        // Null input keeps both flags unchanged instead of clearing them to false.
        if (json == null) {
            return;
        }
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 145));
        nativeAdStyleControl.enableRotate = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 228));
    }

    private static JSONObject toNativeAdStyleControlJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Writing only true flags keeps the round trip exact, because omitted keys come back as
        // false.
        if (nativeAdStyleControl.enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 232), nativeAdStyleControl.enableRotate);
        }
        return json;
    }
}
