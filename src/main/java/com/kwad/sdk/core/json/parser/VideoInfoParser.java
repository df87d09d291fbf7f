/*
 * Converts PhotoInfo.VideoInfo between JSON and the model: two URL-like strings and first-frame
 * text, duration, size, pixel dimensions and four ratio values. parseJson and toJson cast the
 * JsonModel and pass it to private static helpers. toJson writes into the given object, or a fresh
 * one when it is null, and returns it. Most fields are written only when non-empty or non-zero,
 * while widthRatio and heightRatio are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseVideoFields((PhotoInfo.VideoInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildVideoJson((PhotoInfo.VideoInfo) model, jsonObject);
    }

    private static void parseVideoFields(PhotoInfo.VideoInfo instance, JSONObject json) {
        // A null source returns early and leaves every field as it was.
        if (json == null) return;

        instance.videoUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 221));
        // For a JSON null, optString returns the text "null"; this check maps that back to an
        // empty string, as the checks for manifest and firstFrame below do.
        if (JSONObject.NULL.toString().equals(instance.videoUrl)) {
            instance.videoUrl = "";
        }
        
        instance.manifest = json.optString(StringDecryptKt.decryptString(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(instance.manifest)) {
            instance.manifest = "";
        }
        
        instance.firstFrame = json.optString(StringDecoder.decryptString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(instance.firstFrame)) {
            instance.firstFrame = "";
        }
        
        // optLong and optInt fall back to 0 for a missing or non-numeric key.
        instance.duration = json.optLong(StringDecoder.decryptString(new byte[]{}, 233));
        instance.size = json.optInt(StringDecoder.decryptString(new byte[]{}, 139));
        instance.width = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 55));
        instance.height = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 151));
        // Unlike the integer getters, optDouble with no default yields NaN for a missing key, so
        // leftRatio and topRatio become NaN, not 0.
        instance.leftRatio = json.optDouble(StringDecoder.decryptString(new byte[]{}, 194));
        instance.topRatio = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 163));
        // These defaults come from JsonUtils.parseDouble applied to a decryptString result, and
        // they are computed on every call, before the key is looked up.
        instance.widthRatio = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 210), JsonUtils.parseDouble(StringDecryptKt.decryptString(new byte[]{}, 109)).doubleValue());
        instance.heightRatio = json.optDouble(StringDecryptKt.decryptString(new byte[]{}, 244), JsonUtils.parseDouble(StringDecryptKt.decryptString(new byte[]{}, 110)).doubleValue());
    }

    private static JSONObject buildVideoJson(PhotoInfo.VideoInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (instance.videoUrl != null && !instance.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 3), instance.videoUrl);
        }

        if (instance.manifest != null && !instance.manifest.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 147), instance.manifest);
        }

        if (instance.firstFrame != null && !instance.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 76), instance.firstFrame);
        }

        if (instance.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 11), instance.duration);
        }

        if (instance.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 37), instance.size);
        }

        if (instance.width != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 160), instance.width);
        }

        if (instance.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 235), instance.height);
        }

        // A NaN ratio passes the != 0 test, so it reaches putValue; only an exact 0.0 is skipped.
        if (instance.leftRatio != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 60), instance.leftRatio);
        }

        if (instance.topRatio != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 131), instance.topRatio);
        }

        // The two size ratios are written unconditionally, so their parsed defaults reappear in
        // the output.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 179), instance.widthRatio);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 157), instance.heightRatio);

        return json;
    }
}
