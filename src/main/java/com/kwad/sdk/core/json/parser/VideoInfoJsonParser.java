/*
 * Converts a VideoPlayInfo's play and cover URLs between the model and a JSONObject. parseJson
 * fills the fields from a JSON object, and toJson writes them into a caller-supplied or fresh
 * object; each does a cast and then calls one static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.model.VideoPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser {
    private static void readFields(VideoPlayInfo inst, JSONObject json) {
        // A null source leaves both fields as they were rather than clearing them.
        if (json == null) {
            return;
        }
        inst.playUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(inst.playUrl)) {
            inst.playUrl = "";
        }
        inst.coverUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(inst.coverUrl)) {
            inst.coverUrl = "";
        }
    }

    private static JSONObject writeFields(VideoPlayInfo inst, JSONObject json) {
        JSONObject result;
        // Writing into the passed object lets callers merge these keys into existing JSON; a new
        // object is made only when none is given.
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        // Example: playUrl "" and coverUrl "x" gives an object holding only the coverUrl entry.
        if (!(inst.playUrl == null || inst.playUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 0), inst.playUrl);
        }
        if (!(inst.coverUrl == null || inst.coverUrl.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 48), inst.coverUrl);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((VideoPlayInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((VideoPlayInfo) jsonModel, json);
    }
}
