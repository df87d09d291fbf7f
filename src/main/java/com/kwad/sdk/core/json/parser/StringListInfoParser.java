/*
 * Moves a ConfigLoader.ConfigData to and from JSON: three string lists (blocked packages,
 * whitelist, blacklist) and a minimum version. The three lists are parsed the same way: a new
 * list, then one cast element per array index. Writing always emits the three lists and emits the
 * version only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListInfoParser implements JsonParser {
    private static void parse(ConfigLoader.ConfigData configData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is recreated before its array is read, so a missing key leaves an empty list,
        // not null or old data.
        configData.blockedPackages = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 30));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Elements are cast straight to String, so a number, boolean or JSON null in the
                // array throws ClassCastException, which ends the parse and leaves the later
                // fields unread.
                configData.blockedPackages.add((String) array.opt(i));
            }
        }
        // A missing or non-numeric version becomes 0, the same value toJson treats as absent.
        configData.minVersion = json.optInt(StringDecryptKt.decryptString(new byte[0], 224));
        configData.whitelist = new ArrayList();
        JSONArray array2 = json.optJSONArray(StringDecoder.decode(new byte[0], 141));
        if (array2 != null) {
            for (int i = 0; i < array2.length(); i++) {
                configData.whitelist.add((String) array2.opt(i));
            }
        }
        configData.blacklist = new ArrayList();
        JSONArray array3 = json.optJSONArray(StringDecoder.decode(new byte[0], 166));
        if (array3 != null) {
            for (int i = 0; i < array3.length(); i++) {
                configData.blacklist.add((String) array3.opt(i));
            }
        }
    }

    private static JSONObject toJsonObject(ConfigLoader.ConfigData configData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Lists are written even when empty, while minVersion below is skipped at 0.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 176), configData.blockedPackages);
        if (configData.minVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 56), configData.minVersion);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 135), configData.whitelist);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 250), configData.blacklist);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((ConfigLoader.ConfigData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((ConfigLoader.ConfigData) model, json);
    }
}
