/*
 * Reads and writes an InterstitialRealTimeInfo, with its renderType, monitorIndex and materialUrl,
 * as JSON. The JsonParser methods cast the generic model and delegate to private static helpers.
 * On write, numeric fields are skipped when zero and materialUrl is skipped when null or empty. On
 * read, absent keys give 0 or an empty string, so a null materialUrl comes back as an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    private static void parse(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        interstitialRealTimeInfo.renderType = jsonObject.optLong(StringDecoder.decode(new byte[0], 87));
        interstitialRealTimeInfo.monitorIndex = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 13));
        // optString returns an empty string when the key is absent and converts a non-string value
        // to its text form.
        interstitialRealTimeInfo.materialUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 128));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            // Normalizing to an empty string keeps the model in the same state serialize treats as
            // absent, so such a URL is not written back out.
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject serialize(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 47), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 5), interstitialRealTimeInfo.monitorIndex);
        }
        // The null check comes first so equals is never called on a null reference; for example, a
        // materialUrl of null or of "" writes nothing.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 64), interstitialRealTimeInfo.materialUrl);
        }
        return jsonObject;
    }
}
