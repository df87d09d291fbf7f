/*
 * Converts NativeAdExtraDataImpl to and from JSON as two boolean flags and two int fields. Parsing
 * reads them with optBoolean or optInt, so a missing or uncoercible key becomes false or 0.
 * Serialising writes a flag only when true and an int only when nonzero. Default values thus never
 * appear in the output, yet they parse back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeAdExtraDataFields((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeAdExtraDataJson((NativeAdExtraDataImpl) model, json);
    }

    private static void parseNativeAdExtraDataFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        // A null object leaves all four fields at their previous values instead of resetting them.
        if (json == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 48));
        nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 121));
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(new byte[]{}, 98));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 74));
    }

    private static JSONObject toNativeAdExtraDataJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        // When no target is supplied a fresh object is built, so the method never returns null.
        if (json == null) {
            json = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 249), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), nativeAdExtraDataImpl.enableRotate);
        }
        // Any nonzero value is written, negatives included: showLiveStatus 2 is emitted and so is
        // -1, while 0 is dropped.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 151), nativeAdExtraDataImpl.showLiveStyle);
        }
        return json;
    }
}
