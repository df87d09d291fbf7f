/*
 * Serializes ConfigHandler.ConfigData: three integer fields (type, status and count) and a message
 * string. parseJson reads them with the optInt and optString defaults, so missing keys become 0 or
 * "". toJson writes only non-default values into the given or a new JSONObject and returns it.
 * Both methods cast the model first, so a model of another type throws ClassCastException whatever
 * the JSON argument is.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ConfigHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ConfigHandler.ConfigData configData = (ConfigHandler.ConfigData) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // Each optInt falls back to 0 for a missing or non-numeric value, and a numeric string
        // such as "3" is read as 3.
        configData.typeValue = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 225));
        configData.statusValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 216));
        configData.countValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 50));
        configData.message = jSONObject.optString(StringDecoder.decode(new byte[]{}, 75));
        // optString returns a JSON null message as the text "null", so it is stored as "" instead.
        if (JSONObject.NULL.toString().equals(configData.message)) {
            configData.message = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ConfigHandler.ConfigData configData = (ConfigHandler.ConfigData) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset for all three integers, so a real value of 0 is never written.
        if (configData.typeValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 53), configData.typeValue);
        }
        if (configData.statusValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), configData.statusValue);
        }
        if (configData.countValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 129), configData.countValue);
        }
        // A null or empty message is omitted rather than written as "".
        if (configData.message != null && !configData.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 66), configData.message);
        }
        return jSONObject;
    }
}
