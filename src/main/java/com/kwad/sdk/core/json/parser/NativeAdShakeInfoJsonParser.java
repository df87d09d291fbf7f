/*
 * Converts AdInfo.NativeAdShakeInfo to and from JSON as one int and one boolean. Parsing uses
 * optInt and optBoolean, which give 0 and false for missing or uncoercible keys. Serialising skips
 * exactly those default values, so the output stays minimal while still round-tripping.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeAdShakeInfoFields((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeAdShakeInfoJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    private static void parseNativeAdShakeInfoFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        // Null input leaves acceleration and enableShake as they were.
        if (json == null) {
            return;
        }
        nativeAdShakeInfo.acceleration = json.optInt(StringDecoder.decode(new byte[]{}, 220));
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 227));
    }

    private static JSONObject toNativeAdShakeInfoJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An acceleration of 0 is omitted, while a value such as 15 or -3 is written, because only
        // zero counts as unset.
        if (nativeAdShakeInfo.acceleration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 125), nativeAdShakeInfo.acceleration);
        }
        // false is never written, since optBoolean already reads a missing key as false.
        if (nativeAdShakeInfo.enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), nativeAdShakeInfo.enableShake);
        }
        return json;
    }
}
