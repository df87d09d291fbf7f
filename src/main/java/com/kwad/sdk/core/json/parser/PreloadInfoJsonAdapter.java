/*
 * Maps an ad preload info model to and from JSON. Parsing reads four fields and turns JSON nulls
 * into empty strings. Building omits the id when it is empty and the type when it is zero, so
 * reading the output back restores those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PreloadInfoJsonAdapter implements JsonParser {
    private static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adPreloadInfo.preloadId = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 95));
        // Android's optString turns a JSON null into the text "null"; this check maps that, and a
        // literal "null" string, to "".
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        // A missing key yields 0, the same value the builder treats as absent.
        adPreloadInfo.preloadType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 21));
        // When the key is missing, the tips fall back to a string built from a decoded value.
        adPreloadInfo.preloadTips = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 248), new String(StringDecryptKt.decryptString(new byte[]{}, 90)));
        adPreloadInfo.validityPeriod = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 188), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 229)).intValue());
    }

    private static JSONObject buildPreloadJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adPreloadInfo.preloadId;
        // A null or empty id is left out; parsing then reads a missing key as "", so ""
        // round-trips unchanged.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 106), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 192), adPreloadInfo.preloadType);
        }
        // Tips and validity period are always written, even when they are empty or zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 81), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 90), adPreloadInfo.validityPeriod);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parsePreloadInfo((AdInfo.AdPreloadInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildPreloadJson((AdInfo.AdPreloadInfo) model, jSONObject);
    }
}
