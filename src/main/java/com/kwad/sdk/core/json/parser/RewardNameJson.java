/*
 * Moves the single name field of DefaultNameHandler.NameParams between the object and a
 * JSONObject. The work is done by private static helpers that the cast-and-delegate JsonParser
 * overrides call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.DefaultNameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes the name field of {@link DefaultNameHandler.NameParams}; an empty name is not written.
 */
public final class RewardNameJson implements JsonParser {
    private static void parseJson(DefaultNameHandler.NameParams nameParams, JSONObject json) {
        // A null object leaves the current name untouched.
        if (json == null) {
            return;
        }
        byte[] encoded = new byte[]{};
        nameParams.name = json.optString(StringDecryptKt.decryptString(encoded, 229));
        // optString turns a JSON null into the text "null", which is mapped to an empty string. A
        // missing key already gives an empty string.
        if (JSONObject.NULL.toString().equals(nameParams.name)) {
            nameParams.name = "";
        }
    }

    private static JSONObject toJson(DefaultNameHandler.NameParams nameParams, JSONObject json) {
        // A null target is replaced by a new object. Otherwise the caller's object is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String name = nameParams.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 167), nameParams.name);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Any other model type throws ClassCastException.
        return toJson((DefaultNameHandler.NameParams) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((DefaultNameHandler.NameParams) jsonModel, json);
    }
}
