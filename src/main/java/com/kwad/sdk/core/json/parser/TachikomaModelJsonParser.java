/*
 * Maps TachikomaModel's enabled flag and integer type to and from JSON. parseJson falls back to
 * false and 0 when keys are missing, and toJson writes only values other than those.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        TachikomaModel tachikomaModel = (TachikomaModel)jsonModel;
        // A null object leaves the previous enabled and type values in place.
        if (jsonObject == null) {
            return;
        }
        tachikomaModel.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 179));
        // optInt gives 0 for a missing or non-numeric type, and 0 is the value toJson skips.
        tachikomaModel.type = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 144));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        TachikomaModel tachikomaModel = (TachikomaModel)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A passed-in jsonObject is changed in place and returned; false and 0 add no keys to it.
        if (tachikomaModel.enabled) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 157), tachikomaModel.enabled);
        }
        if (tachikomaModel.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 6), tachikomaModel.type);
        }
        return jsonObject;
    }
}
