/*
 * Reads and writes the two int fields of an IdStatus, id and status, as JSON for the JsonParser
 * interface, casting the generic model before delegating to the private static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.IdStatusHandler.IdStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class IdStatusJsonParser implements JsonParser {
    private static void parseJson(IdStatus idStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, and 0 is also the value toJson leaves
        // out, so an absent key and a 0 round-trip the same way.
        idStatus.id = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 169));
        idStatus.status = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 71));
    }

    private static JSONObject toJson(IdStatus idStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (idStatus.id != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 102), idStatus.id);
        }
        if (idStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 206), idStatus.status);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model of any other type throws ClassCastException here.
        parseJson((IdStatus) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((IdStatus) model, jsonObject);
    }
}
