/*
 * Converts an AdMatrixInfo.TemplateData, which has a show time, a delay time and a data string, to
 * and from JSON. The private helpers do the work, and the JsonParser methods only cast the model.
 * Zero times and null or empty data are left out when writing. On parsing, optLong and optString
 * give 0 and an empty string for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    private static JSONObject toJsonTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both times are longs, and a value of 0 is treated as unset and not written.
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 125), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 234), templateData.templateDelayTime);
        }
        if (templateData.data != null && !templateData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), templateData.data);
        }
        return jSONObject;
    }

    private static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each field is overwritten even when its key is absent, so a reused model loses its old
        // values rather than keeping them.
        templateData.templateShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 121));
        templateData.templateDelayTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 170));
        templateData.data = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplateData((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonTemplateData((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }
}
