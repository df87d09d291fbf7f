/*
 * Maps the single int pageType of PageInfo to and from JSON through static helpers behind the
 * cast-and-delegate interface methods. A missing key reads as 0 and a pageType of 0 is never
 * written, so the default round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((PageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((PageInfo) jsonModel, json);
    }

    private static void parseFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.pageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 167));
    }

    /**
     * Returns the caller's object after adding to it, or a new one when null was passed.
     */
    private static JSONObject buildJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int pageType = pageInfo.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 74), pageType);
        }
        return json;
    }
}
