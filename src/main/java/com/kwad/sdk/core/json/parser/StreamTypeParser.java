/*
 * Converts a StreamInfo's four ints (stream type, quality, width and height) to and from JSON. The
 * generic interface methods cast to StreamInfo and delegate. Each field reads as 0 when absent,
 * and writing skips any field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest.StreamInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class StreamTypeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((StreamInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StreamInfo) model, json);
    }

    /**
     * Every field is overwritten on a non-null object, so a partial object resets the rest; an
     * object holding only a width of 720 leaves height at 0.
     */
    private static void parseJson(StreamInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.streamType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 74));
        model.quality = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 243));
        model.width = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 52));
        model.height = json.optInt(StringDecoder.decode(new byte[]{}, 86));
    }

    private static JSONObject toJson(StreamInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each check is independent: a 1280 by 0 stream writes its width and omits its height.
        if (model.streamType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), model.streamType);
        }
        if (model.quality != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 103), model.quality);
        }
        if (model.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), model.width);
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), model.height);
        }
        return json;
    }
}
