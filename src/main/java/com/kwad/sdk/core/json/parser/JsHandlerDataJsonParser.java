/*
 * Moves the string data of DataCallbackHandler.CallbackData between the model and a JSON object.
 * On read, a JSON null value becomes "". toJson skips null or empty data and returns either the
 * supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DataCallbackHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        DataCallbackHandler.CallbackData callbackData = (DataCallbackHandler.CallbackData) jsonModel;
        // With no source object the method returns before touching the model.
        if (jSONObject == null) {
            return;
        }
        callbackData.data = jSONObject.optString(StringDecoder.decode(new byte[]{}, 78));
        // Comparing against the text of JSONObject.NULL catches the "null" that optString produces
        // for a JSON null.
        if (JSONObject.NULL.toString().equals(callbackData.data)) {
            callbackData.data = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        DataCallbackHandler.CallbackData callbackData = (DataCallbackHandler.CallbackData) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Because empty data is skipped, the returned object may have no keys at all.
        if (callbackData.data != null && !callbackData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 100), callbackData.data);
        }
        return jSONObject;
    }
}
