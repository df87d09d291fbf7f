/*
 * Reads and writes the single nested slide info of an AdMatrixInfo.DynamicAdStyleInfo. It hands
 * the nested object's own fields to AdMatrixInfo.SlideInfo's parseJson when reading and to
 * JsonUtils.putJsonModel when writing. The key for the nested object is decoded at run time with
 * StringDecryptKt.decryptString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.crypto.text.StringDecryptKt;

public final class DynamicAdStyleInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel dynamicAdStyleInfo, org.json.JSONObject dynamicAdStyleInfoJSONObject) {
        parseFields((AdMatrixInfo.DynamicAdStyleInfo) dynamicAdStyleInfo, dynamicAdStyleInfoJSONObject);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel dynamicAdStyleInfo, org.json.JSONObject dynamicAdStyleInfoJSONObject) {
        return toFields((AdMatrixInfo.DynamicAdStyleInfo) dynamicAdStyleInfo, dynamicAdStyleInfoJSONObject);
    }

    private static void parseFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, org.json.JSONObject dynamicAdStyleInfoJSONObject) {
        if (dynamicAdStyleInfoJSONObject == null) {
            return;
        }

        // A new SlideInfo replaces any earlier one on every parse, even when the nested key is
        // missing. In that case optJSONObject hands null to its parseJson.
        dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
        dynamicAdStyleInfo.slideInfo.parseJson(dynamicAdStyleInfoJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 244)));
    }

    private static org.json.JSONObject toFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, org.json.JSONObject dynamicAdStyleInfoJSONObject) {
        if (dynamicAdStyleInfoJSONObject == null) {
            dynamicAdStyleInfoJSONObject = new org.json.JSONObject();
        }

        // Unlike the flat parsers, this side writes the nested model without a zero or null check.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(dynamicAdStyleInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 211), dynamicAdStyleInfo.slideInfo);
        return dynamicAdStyleInfoJSONObject;
    }
}
