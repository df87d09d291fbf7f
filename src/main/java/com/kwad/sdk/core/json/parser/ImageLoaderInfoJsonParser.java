/*
 * Converts an ImageLoaderInfo model, made of three int counters and one double, to and from JSON.
 * Parsing reads each value with optInt or optDouble, and serializing writes only the values that
 * are not zero. The class holds no state, and both public methods just cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ImageLoaderInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ImageLoaderInfo) model, json);
    }

    private static void parseFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent or non-numeric counters read as 0, which toJsonFields later treats as unset.
        imageLoaderInfo.totalCount = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 60));
        imageLoaderInfo.failedCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 144));
        imageLoaderInfo.successCount = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 71));
        // Unlike optInt, optDouble returns NaN for a missing key, so duration becomes NaN rather
        // than 0.0 when the input lacks it.
        imageLoaderInfo.duration = json.optDouble(StringDecoder.decryptString(new byte[]{}, 243));
    }

    private static JSONObject toJsonFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int totalCount = imageLoaderInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 43), totalCount);
        }
        int failedCount = imageLoaderInfo.failedCount;
        if (failedCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 161), failedCount);
        }
        int successCount = imageLoaderInfo.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 41), successCount);
        }
        double duration = imageLoaderInfo.duration;
        // NaN compares unequal to 0.0, so only an exact zero duration is skipped, and a NaN from
        // parsing reaches putValue.
        if (duration != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 216), duration);
        }
        return json;
    }
}
