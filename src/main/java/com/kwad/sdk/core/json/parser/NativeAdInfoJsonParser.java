/*
 * Serialises AdInfo.NativeAdInfo as a holder for one nested shake-info model. It delegates the
 * nested content to that model's parseJson on read and to JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeAdInfoFields((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeAdInfoJson((AdInfo.NativeAdInfo) model, json);
    }

    private static void parseNativeAdInfoFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        // Null input returns early and keeps any existing shakeInfo.
        if (json == null) {
            return;
        }
        // A new shake-info object is created and attached before its parseJson runs. shakeInfo is
        // therefore set even when the nested object is missing and optJSONObject passes null.
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo = nativeAdShakeInfo;
        nativeAdShakeInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 127)));
    }

    private static JSONObject toNativeAdInfoJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 222), nativeAdInfo.shakeInfo);
        return json;
    }
}
