/*
 * Moves the angle list of an AdMatrixInfo.SlideInfo to and from a JSON array. parseJson and toJson
 * cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SlideInfoParser.parseFields((AdMatrixInfo.SlideInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SlideInfoParser.writeFields((AdMatrixInfo.SlideInfo) model, json);
    }


    private static void parseFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the key is looked up, so a missing or non-array value yields
        // an empty list, never null or the previous contents.
        slideInfo.angle = new ArrayList<Integer>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 34));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast straight to Integer, so the array must hold integer values;
                // a string, decimal or JSON null element throws ClassCastException.
                slideInfo.angle.add((Integer) array.opt(i));
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // angle is handed to putValue with no null or empty check, unlike the scalar fields
        // elsewhere, so the key is written even for an empty list.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), slideInfo.angle);
        return json;
    }
}
