/*
 * Converts a TemplateInfo's templateId to and from a JSONObject: parseJson fills the model from
 * JSON and toJson writes it back, each by casting the JsonModel and passing it to a private static
 * helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TemplateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTemplateFields((TemplateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildTemplateJson((TemplateInfo) model, jsonObject);
    }

    private static void parseTemplateFields(TemplateInfo instance, JSONObject json) {
        // A null source leaves the model untouched rather than resetting templateId.
        if (json == null) return;

        // The fallback is computed on every call, because Java evaluates it before optInt checks
        // the key.
        instance.templateId = json.optInt(StringDecoder.decryptString(new byte[]{}, 27), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 227)).intValue());
    }

    private static JSONObject buildTemplateJson(TemplateInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 98), instance.templateId);

        return json;
    }
}
