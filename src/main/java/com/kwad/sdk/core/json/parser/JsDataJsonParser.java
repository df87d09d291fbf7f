/*
 * Converts the single string payload of JsDataHandler.Data to and from JSON. On read it maps a
 * JSON null to an empty string, and on write it omits empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import org.json.JSONObject;

public final class JsDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        JsDataHandler.Data jsData = (JsDataHandler.Data) jsonModel;
        // Null input leaves the current data field unchanged.
        if (jSONObject == null) {
            return;
        }
        jsData.data = jSONObject.optString(StringDecoder.decode(new byte[]{}, 22));
        // optString returns "null" when the stored value is JSON null, so this resets the field to
        // "" to keep it as real text.
        if (JSONObject.NULL.toString().equals(jsData.data)) {
            jsData.data = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JsDataHandler.Data jsData = (JsDataHandler.Data) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" skip the write, which leaves the key absent.
        if (jsData.data != null && !jsData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), jsData.data);
        }
        return jSONObject;
    }
}
