/*
 * Copies TemplateModel's templateId string between a JSONObject and the model. On read it turns a
 * JSON null into ""; on write it skips empty ids.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        TemplateModel TemplateModel = (TemplateModel)jsonModel;
        if (jsonObject == null) {
            return;
        }
        // optString yields "" when the key is missing and "null" when it holds a JSON null; the
        // check below maps the latter to "" as well, so templateId ends up non-null after parsing.
        TemplateModel.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(TemplateModel.templateId)) {
            TemplateModel.templateId = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        TemplateModel TemplateModel = (TemplateModel)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An id that is null or "" adds no key, and a supplied jsonObject is returned with only
        // that addition.
        if (TemplateModel.templateId != null && !TemplateModel.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 9), TemplateModel.templateId);
        }
        return jsonObject;
    }
}
