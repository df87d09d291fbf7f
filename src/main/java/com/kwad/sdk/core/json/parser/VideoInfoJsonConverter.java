/*
 * Moves a VideoInfo's playback timings, player settings, URL, numeric identifiers and free-form
 * text between the model and a JSONObject. As in the sibling converters, parseJson and toJson cast
 * the generic model and call private static helpers. Reading assigns every field, using 0 or ""
 * where a key is absent. Writing emits a field only when it is non-zero or a non-empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.player.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseVideoInfo((VideoInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toVideoInfoJson(((VideoInfo) model), jSONObject);
    }

    private static void parseVideoInfo(VideoInfo videoInfo, JSONObject jSONObject) {
        // Returns without touching the model when there is no source object.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 for an absent or unparsable value, which the writer later treats as
        // unset.
        videoInfo.timeStart = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 1));
        videoInfo.timeEnd = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 111));
        videoInfo.timeCost = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 167));
        videoInfo.videoDuration = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 170));
        videoInfo.playerType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 16));
        // An absent key gives an empty string here, which is also omitted on write.
        videoInfo.videoUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 141));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44));
        videoInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 46));
        videoInfo.posId = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 224));
        videoInfo.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 147));
        // The same null-text normalisation as for videoUrl, so a JSON null extra becomes "" and is
        // later skipped.
        if (JSONObject.NULL.toString().equals(videoInfo.extra)) {
            videoInfo.extra = "";
        }
        videoInfo.adStyle = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 32));
        videoInfo.resultType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 211));
    }

    private static JSONObject toVideoInfoJson(VideoInfo videoInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object; otherwise fields are merged into the caller's
        // object and that object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero; for example, timeStart 1000, timeEnd
        // 1500 and timeCost 0 produce two entries and no cost key.
        if (videoInfo.timeStart != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), videoInfo.timeStart);
        }
        if (videoInfo.timeEnd != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 211), videoInfo.timeEnd);
        }
        if (videoInfo.timeCost != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), videoInfo.timeCost);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 166), videoInfo.videoDuration);
        }
        if (videoInfo.playerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), videoInfo.playerType);
        }
        // A string field must be both non-null and non-empty to be written.
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 71), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 72), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 172), videoInfo.creativeId);
        }
        if (videoInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), videoInfo.posId);
        }
        if (videoInfo.extra != null && !videoInfo.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 227), videoInfo.extra);
        }
        if (videoInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), videoInfo.adStyle);
        }
        if (videoInfo.resultType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), videoInfo.resultType);
        }
        return jSONObject;
    }
}
