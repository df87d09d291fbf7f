/*
 * Maps PreloadConfig, a scene id plus a list of PackageInfo2 entries, to and from JSON. Reading
 * builds the list by handing each array element to PackageInfo2.parseJson, so per-package parsing
 * is left to that model's own parser.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.PackageInfo2;
import com.kwad.sdk.download.model.PreloadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneAdListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((PreloadConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((PreloadConfig) jsonModel, json);
    }

    private static void parseFields(PreloadConfig preloadConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        preloadConfig.sceneId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(preloadConfig.sceneId)) {
            preloadConfig.sceneId = "";
        }
        // The list is replaced on every parse with a non-null json, so old entries are dropped and
        // a missing array leaves it empty rather than null.
        preloadConfig.packageInfos = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 14));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                PackageInfo2 packageInfo2 = new PackageInfo2();
                // optJSONObject(i) yields null for an element that is not an object; a
                // PackageInfo2 is still created and added, so list positions follow the array.
                packageInfo2.parseJson(array.optJSONObject(i));
                preloadConfig.packageInfos.add(packageInfo2);
            }
        }
    }

    private static JSONObject buildJson(PreloadConfig preloadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sceneId = preloadConfig.sceneId;
        if (!(sceneId == null || sceneId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 235), preloadConfig.sceneId);
        }
        // Unlike sceneId, the list is written with no null or emptiness check.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 123), preloadConfig.packageInfos);
        return json;
    }
}
