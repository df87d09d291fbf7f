/*
 * Reads and writes the single int status field of StatusJsHandler.StatusData under a decrypted
 * key. Parsing leaves the model unchanged when the JSON is null, and building omits the key when
 * status is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class StatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseStatus((StatusJsHandler.StatusData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildStatusJson((StatusJsHandler.StatusData) model, json);
    }

    private static void parseStatus(StatusJsHandler.StatusData status, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, and the builder treats 0 as nothing
        // to write.
        status.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 74));
    }

    private static JSONObject buildStatusJson(StatusJsHandler.StatusData status, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 produces an object with no key at all.
        if (status.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 243), status.status);
        }
        return json;
    }
}
