/*
 * Converts an AdMatrixInfo.Styles to and from JSON, where its only content is a list of
 * MatrixTemplate objects held in a JSON array. Parsing creates one template per array index and
 * lets each template read its own object through its parseJson. Writing passes the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixStylesParser implements JsonParser {
    private static void parse(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key leaves an
        // empty list rather than null or earlier entries.
        styles.templateList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecryptKt.decryptString(new byte[0], 59));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTemplate template = new AdMatrixInfo.MatrixTemplate();
                // optJSONObject gives null for entries that are not objects, yet a template is
                // still appended for every index, so the list length equals the array length.
                template.parseJson(array.optJSONObject(i));
                styles.templateList.add(template);
            }
        }
    }

    private static JSONObject toJsonObject(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written unconditionally, unlike the scalar fields elsewhere, so an empty
        // list is still passed on.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 175), styles.templateList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((AdMatrixInfo.Styles) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdMatrixInfo.Styles) model, json);
    }
}
