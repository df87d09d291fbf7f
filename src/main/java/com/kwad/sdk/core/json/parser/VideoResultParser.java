/*
 * Converts a VideoLoadResult between JSON and the model: a code and message, the video URL, three
 * long identifiers, and an extra string with its int type. parseJson and toJson cast the JsonModel
 * and pass it to private static helpers. toJson fills the given JSONObject, or a new one when it
 * is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.result.VideoLoadResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoResultParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseResultFields((VideoLoadResult) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildResultJson((VideoLoadResult) model, jsonObject);
    }

    private static void parseResultFields(VideoLoadResult instance, JSONObject json) {
        // With a null source, parsing stops before any field is touched.
        if (json == null) return;

        instance.code = json.optInt(StringDecoder.decryptString(new byte[]{}, 236));
        instance.msg = json.optString(StringDecryptKt.decryptString(new byte[]{}, 36));
        // optString returns the text "null" for a JSON null, and that text is reset to an empty
        // string here and for videoUrl and extra.
        if (JSONObject.NULL.toString().equals(instance.msg)) {
            instance.msg = "";
        }
        
        instance.videoUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(instance.videoUrl)) {
            instance.videoUrl = "";
        }
        
        // optLong also converts numeric strings and gives 0 for a missing key, so llsid,
        // creativeId and ursId read as 0 when they are absent.
        instance.llsid = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 155));
        instance.creativeId = json.optLong(StringDecoder.decryptString(new byte[]{}, 235));
        instance.ursId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 127));
        instance.extra = json.optString(StringDecoder.decryptString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(instance.extra)) {
            instance.extra = "";
        }
        
        instance.extraType = json.optInt(StringDecoder.decryptString(new byte[]{}, 57));
    }

    private static JSONObject buildResultJson(VideoLoadResult instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A code of 0 is not written, so a result whose code is 0 has no code entry; a negative
        // code is still written.
        if (instance.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 226), instance.code);
        }

        if (instance.msg != null && !instance.msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 168), instance.msg);
        }

        if (instance.videoUrl != null && !instance.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 128), instance.videoUrl);
        }

        if (instance.llsid != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 45), instance.llsid);
        }

        if (instance.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 138), instance.creativeId);
        }

        if (instance.ursId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 83), instance.ursId);
        }

        // extra and extraType are checked separately, so a non-empty extra with type 0 is written
        // without its type.
        if (instance.extra != null && !instance.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 186), instance.extra);
        }

        if (instance.extraType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 90), instance.extraType);
        }

        return json;
    }
}
