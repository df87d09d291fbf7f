/*
 * Maps a FlagPair's boolean flag and int value to and from JSON, casting the generic model to
 * FlagPair before delegating. Reading defaults a missing flag to false and a missing value to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.bridge.FlagHandler.FlagPair;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class FlagPairParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FlagPair) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FlagPair) model, json);
    }

    private static void parseJson(FlagPair model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any case; anything else reads
        // as false.
        model.flag = json.optBoolean(StringDecoder.decode(new byte[]{}, 80));
        model.value = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 113));
    }

    private static JSONObject toJson(FlagPair model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written, so false and missing look the same to a reader.
        if (model.flag) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), model.flag);
        }
        if (model.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), model.value);
        }
        return json;
    }
}
