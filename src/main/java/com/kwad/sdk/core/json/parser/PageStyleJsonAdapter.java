/*
 * Serializes the adStyle and pageStyle integers of a PageStyle model to a JSON object and reads
 * them back. Both public methods cast the JsonModel to PageStyle and pass it to static helpers. A
 * null source object leaves the model untouched, and a null target makes toJson allocate a new
 * JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PageStyleJsonAdapter implements JsonParser {

    private static void fromJson(com.kwad.components.core.page.style.PageStyle pageStyle, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt turns a missing or non-numeric entry into 0.
        pageStyle.adStyle = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 157));
        pageStyle.pageStyle = jsonObject.optInt( StringDecoder.decode(new byte[]{}, 211));
    }

    private static JSONObject toJson(com.kwad.components.core.page.style.PageStyle pageStyle, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // Zeros are skipped on output, and reading the result back restores them as 0 through
        // optInt.
        if (pageStyle.adStyle != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 2), pageStyle.adStyle);
        }
        if (pageStyle.pageStyle != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 110), pageStyle.pageStyle);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((com.kwad.components.core.page.style.PageStyle) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.page.style.PageStyle) jsonModel, jsonObject);
    }

}
