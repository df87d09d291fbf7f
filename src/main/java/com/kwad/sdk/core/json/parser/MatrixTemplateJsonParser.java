/*
 * Reads and writes the two fields of a BaseMatrixTemplate, a template id string and a render type
 * int, against a JSONObject. toJson skips a null or empty id and a zero render type, which
 * parseJson reads back as "" and 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate = (AdMatrixInfo.BaseMatrixTemplate) jsonModel;
        if (jSONObject != null) {
            baseMatrixTemplate.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 236));
            // optString yields the text "null" for a JSON null, which is mapped to "" here, so
            // after parsing the id is never null or "null".
            if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
                baseMatrixTemplate.templateId = "";
            }
            baseMatrixTemplate.renderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 215));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate = (AdMatrixInfo.BaseMatrixTemplate) jsonModel;
        // A caller's object is filled in place; a null argument gets a new one.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 229), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 100), baseMatrixTemplate.renderType);
        }
        return jSONObject2;
    }
}
