/*
 * Reads and writes the single string value of ConfigHandler.ValueData.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ConfigHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerValueJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ConfigHandler.ValueData valueData = (ConfigHandler.ValueData) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optString gives "" when the key is absent and "null" when it holds JSON null; the next
        // check folds the second case into the first, so callers see "" either way.
        valueData.value = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(valueData.value)) {
            valueData.value = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ConfigHandler.ValueData valueData = (ConfigHandler.ValueData) jsonModel;
        // A caller may pass null to get a new object, or pass an existing object to have the value
        // added to it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-null, non-empty value is written, so an empty value leaves no key behind.
        if (valueData.value != null && !valueData.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 84), valueData.value);
        }
        return jSONObject;
    }
}
