/*
 * Handles AdMatrixInfo.FullScreenInfo, whose only content here is a nested AdInteractionInfo.
 * parseJson builds that child and hands it the nested JSON object, and toJson writes the child
 * back under its key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.FullScreenInfo fullScreenInfo = (AdMatrixInfo.FullScreenInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // A fresh child is created on every parse and replaces any earlier one, even when the
        // nested object is absent; in that case optJSONObject passes null, because it returns null
        // for missing or non-object values.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 81)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.FullScreenInfo fullScreenInfo = (AdMatrixInfo.FullScreenInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in the other parsers, no default-value check guards this write.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 49), fullScreenInfo.interactionInfo);
        return jSONObject;
    }
}
