/*
 * Converts a VideoPlayerStatus's player type and player behavior between the model and a
 * JSONObject. The public JsonParser methods cast the model and delegate to private static helpers.
 * Unlike the sibling converters, the behavior field does not follow the zero-means-unset rule: it
 * gets a computed fallback when read and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseVideoPlayerStatus((VideoPlayerStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toVideoPlayerStatusJson(((VideoPlayerStatus) model), jSONObject);
    }

    private static void parseVideoPlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        // A null source leaves both fields as they were.
        if (jSONObject == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 42));
        // When the key is absent, the behavior falls back to the integer that
        // JsonUtils.parseInteger derives from a decoded string, rather than to 0.
        videoPlayerStatus.mVideoPlayerBehavior = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 245), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 4)).intValue());
    }

    private static JSONObject toVideoPlayerStatusJson(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 23), videoPlayerStatus.mVideoPlayerType);
        }
        // The behavior is written unconditionally, even when 0, so the output always carries this
        // key, while the type is dropped at 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), videoPlayerStatus.mVideoPlayerBehavior);
        return jSONObject;
    }
}
