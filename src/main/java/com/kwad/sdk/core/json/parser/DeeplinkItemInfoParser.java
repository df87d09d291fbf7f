/*
 * Converts a DeeplinkItemInfo, made of two integer lists and a URL string, to and from a
 * JSONObject. parseJson rebuilds both lists from JSON arrays and tidies the URL. toJson writes
 * both lists as they are and adds the URL only when it has text. Keys come from decoder calls at
 * run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdConversionInfo.DeeplinkItemInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo)jsonModel, jsonObject);
    }

    /**
     * A null object returns before any field is touched, so the lists keep whatever they held
     * before.
     */
    private static void parseFields(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh list is assigned before the array is looked up, so after a parse sceneConf is
        // never null. A missing or non-array key leaves it empty.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray sceneConfArray = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 27));
        if (sceneConfArray != null) {
            for (int i = 0; i < sceneConfArray.length(); i++) {
                // Each element is read with opt and cast to Integer, keeping the array's order. An
                // array [3, 5] becomes a list of 3 then 5.
                deeplinkItemInfo.sceneConf.add((Integer)sceneConfArray.opt(i));
            }
        }
        // areaConf follows the same steps as sceneConf under its own key.
        deeplinkItemInfo.areaConf = new ArrayList<>();
        JSONArray areaConfArray = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 149));
        if (areaConfArray != null) {
            for (int i = 0; i < areaConfArray.length(); i++) {
                deeplinkItemInfo.areaConf.add((Integer)areaConfArray.opt(i));
            }
        }
        deeplinkItemInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 209));
        // optString yields "null" for a JSON null value; store an empty string instead
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both lists are passed to putValue with no null or emptiness check, unlike the URL below.
        // An empty list is therefore handed over rather than skipped.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 217), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), deeplinkItemInfo.areaConf);
        if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 241), deeplinkItemInfo.url);
        }
        return jsonObject;
    }
}
