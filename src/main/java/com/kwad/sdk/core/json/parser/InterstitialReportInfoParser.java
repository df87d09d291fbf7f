/*
 * Maps an InterstitialReportInfo to and from a JSONObject field by field. The fields cover status,
 * type, timing, render, material, download, creative, video, A/B, action, callback, click and
 * visibility values. The JsonParser entry points parseJson and toJson cast the JsonModel and
 * delegate to the private static readFromJson and writeToJson. Reading overwrites every listed
 * field with the JSON value or the optXxx default, while writing skips every field still at its
 * zero or empty default. Keys are computed at each use by either StringDecryptKt.decryptString or
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoParser implements JsonParser {
    /**
     * Reads twenty fields in place, and a null object leaves all of them unchanged. Otherwise each
     * absent key resets its field to the optXxx default, so a partial object still clears the
     * fields it does not mention.
     */
    private static void readFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces numeric strings and truncates doubles, so a value of 3.9 becomes 3. A
        // value that cannot be read as a number gives 0.
        interstitialReportInfo.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 241));
        interstitialReportInfo.type = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 84));
        // Times, durations and sizes are read with optLong, so values beyond the int range keep
        // their magnitude.
        interstitialReportInfo.loadDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 175));
        interstitialReportInfo.renderDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 168));
        interstitialReportInfo.renderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 43));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 183));
        interstitialReportInfo.materialType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 182));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 122));
        interstitialReportInfo.downloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 104));
        interstitialReportInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 231));
        // creativeId is a long, so identifiers larger than an int's maximum are kept whole.
        interstitialReportInfo.creativeId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 156));
        interstitialReportInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 47));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 65));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 180));
        // abParams is stored as raw text, and no structure inside it is parsed here.
        interstitialReportInfo.abParams = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 26));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        // From actionType onward the type fields are read as long, unlike status, type, renderType
        // and the other int fields above.
        interstitialReportInfo.actionType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 210));
        interstitialReportInfo.callbackType = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 137));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 5));
        interstitialReportInfo.itemClickType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 39));
        // optDouble falls back to NaN, not 0, when the key is absent or not numeric.
        interstitialReportInfo.visiblePercent = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 5));
    }

    /**
     * Writes into the given object, or a newly created one when it is null, and returns that
     * object. A field is written only when it differs from its default: numbers other than 0, and
     * strings that are neither null nor empty.
     */
    private static JSONObject writeToJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is treated as unset and never emitted, and a reader using optInt gets 0
        // back for the missing key anyway.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 159), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 195), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 0), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 208), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 241), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 213), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 119), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 62), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 155), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 165), interstitialReportInfo.creativeId);
        }
        // A null videoUrl and an empty one are handled alike and both omitted, in line with
        // readFromJson turning a missing or JSON-null value into an empty string.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 25), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 149), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 95), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 194), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 142), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), interstitialReportInfo.itemClickType);
        }
        // The primitive != comparison skips both 0.0 and -0.0. NaN, the read default for a missing
        // key, compares unequal to 0.0, so it passes and is handed to JsonUtils.putValue.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 193), interstitialReportInfo.visiblePercent);
        }
        return jsonObject;
    }

    /**
     * The cast is the only type check, and any other JsonModel throws ClassCastException here.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((InterstitialReportInfo) jsonModel, jsonObject);
    }
}
