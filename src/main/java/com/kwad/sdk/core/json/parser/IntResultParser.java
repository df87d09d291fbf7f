/*
 * Reads and writes the single int value of an IntResultHandler.Result, treating 0 as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.IntResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class IntResultParser implements JsonParser {
    private static void parse(IntResultHandler.Result result, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value gives 0.
        result.value = json.optInt(StringDecoder.decode(new byte[0], 240));
    }

    private static JSONObject toJsonObject(IntResultHandler.Result result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a nonzero value is written, so a result of 0 produces an object without this key.
        if (result.value != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 251), result.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((IntResultHandler.Result) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((IntResultHandler.Result) model, json);
    }
}
