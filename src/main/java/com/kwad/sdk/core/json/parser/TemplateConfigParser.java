/*
 * Reads and writes the three string fields of a TemplateConfig, an H5 URL, version and checksum,
 * as JSON. Writing adds a field only when it is non-null and non-empty. Reading replaces each
 * field with the result of optString, so a missing key and a JSON null both end up as an empty
 * string. Both public methods cast the model and call a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    private static JSONObject toJsonH5Config(TemplateConfig templateConfig, JSONObject jSONObject) {
        // A null target makes a new JSONObject; otherwise the caller's object is filled in place
        // and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (templateConfig.h5Url != null && !templateConfig.h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), templateConfig.h5Url);
        }
        if (templateConfig.h5Version != null && !templateConfig.h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 136), templateConfig.h5Version);
        }
        // Skipping empty strings on write fits the parse side, where a missing key comes back from
        // optString as the same empty value.
        if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 130), templateConfig.h5Checksum);
        }
        return jSONObject;
    }

    private static void parseH5Config(TemplateConfig templateConfig, JSONObject jSONObject) {
        // With no object, the existing field values are kept.
        if (jSONObject == null) {
            return;
        }
        // A JSON null read through optString comes back as "null"; it is stored as empty.
        templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseH5Config((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonH5Config((TemplateConfig) jsonModel, jSONObject);
    }
}
