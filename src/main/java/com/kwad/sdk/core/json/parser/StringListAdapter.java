/*
 * Reads and writes the blockedKeywords list of a FilterConfig as a JSON array under a single key,
 * through the usual cast-and-delegate pair of parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.j.FilterConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel stringList, JSONObject jsonObject) {
        StringListAdapter.readFields((FilterConfig) stringList, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel stringList, JSONObject jsonObject) {
        return StringListAdapter.writeFields((FilterConfig) stringList, jsonObject);
    }

    private static void readFields(FilterConfig filterConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced with a new empty one before reading. A missing key, or a value that
        // is not an array, therefore leaves an empty list rather than the old contents.
        filterConfig.blockedKeywords = new ArrayList<String>();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 215));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null in the array throws
                // ClassCastException and stops parsing with the list only partly filled.
                filterConfig.blockedKeywords.add((String) jsonArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(FilterConfig filterConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is written with no null or empty check, unlike the scalar fields handled
        // elsewhere in this package.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 1), filterConfig.blockedKeywords);
        return jsonObject;
    }
}
