/*
 * Translates a StatusResultHandler.StatusResultInfo, which holds a status, an error code and a
 * message, to and from JSON. parseJson and toJson cast the model and delegate to static helpers.
 * Reading skips a null JSON; writing makes a new object for it and returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.StatusResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readResultFields((StatusResultHandler.StatusResultInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeResultFields((StatusResultHandler.StatusResultInfo) model, json);
    }

    private static void readResultFields(StatusResultHandler.StatusResultInfo statusResultInfo, JSONObject json) {
        if (json != null) {
            // Missing numeric keys read as 0, and a missing message reads as an empty string.
            // These are the same values the writer omits.
            statusResultInfo.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 87));
            statusResultInfo.errorCode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 99));
            statusResultInfo.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 74));
            // a JSON null comes back as the text "null"
            if (JSONObject.NULL.toString().equals(statusResultInfo.errorMsg)) {
                statusResultInfo.errorMsg = "";
            }
        }
    }

    private static JSONObject writeResultFields(StatusResultHandler.StatusResultInfo statusResultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero codes and null or empty messages are left out. A default result given a null JSON
        // therefore serialises to an empty object.
        if (statusResultInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), statusResultInfo.status);
        }
        if (statusResultInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 247), statusResultInfo.errorCode);
        }
        if (statusResultInfo.errorMsg != null && !statusResultInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), statusResultInfo.errorMsg);
        }
        return json;
    }
}
