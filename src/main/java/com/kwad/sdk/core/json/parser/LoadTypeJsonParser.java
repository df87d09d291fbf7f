/*
 * Reads and writes the one integer load type of LoadTypeHandler.LoadTypeData.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LoadTypeJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        LoadTypeHandler.LoadTypeData loadTypeData = (LoadTypeHandler.LoadTypeData) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the entry is missing or not numeric, which is the same value
        // toJson treats as unset.
        loadTypeData.loadType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 164));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        LoadTypeHandler.LoadTypeData loadTypeData = (LoadTypeHandler.LoadTypeData) jsonModel;
        // A null target is replaced with a new JSONObject, so the method always returns an object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (loadTypeData.loadType != 0) {
            // Nothing is written for a zero load type, so the returned object may be empty.
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 164), loadTypeData.loadType);
        }
        return jSONObject;
    }
}
