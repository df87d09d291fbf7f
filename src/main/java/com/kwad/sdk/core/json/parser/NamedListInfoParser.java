/*
 * Maps a ReflectBinding.CallTarget to and from JSON: a name, a static flag and an ordered list of
 * ParamValue arguments. Parsing rebuilds the argument list from a JSON array and lets each
 * ParamValue read its own element. Writing omits an empty name and a false flag but always writes
 * the argument list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListInfoParser implements JsonParser {
    private static void parse(ReflectBinding.CallTarget callTarget, JSONObject json) {
        if (json == null) {
            return;
        }
        callTarget.name = json.optString(StringDecoder.decode(new byte[0], 237));
        // optString can return the text "null" for an explicit JSON null; it is mapped to an empty
        // name.
        if (JSONObject.NULL.toString().equals(callTarget.name)) {
            callTarget.name = "";
        }
        // optBoolean gives false when the key is missing or not a boolean, which matches the flag
        // being omitted on write.
        callTarget.isStatic = json.optBoolean(StringDecoder.decode(new byte[0], 34));
        // A fresh list on every parse means a missing array yields zero arguments, not the
        // previous ones.
        callTarget.args = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 230));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ReflectBinding.ParamValue paramValue = new ReflectBinding.ParamValue();
                // Non-object entries give null from optJSONObject, yet a ParamValue is still added
                // for each index, so argument order and count follow the array.
                paramValue.parseJson(array.optJSONObject(i));
                callTarget.args.add(paramValue);
            }
        }
    }

    private static JSONObject toJsonObject(ReflectBinding.CallTarget callTarget, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (callTarget.name != null && !callTarget.name.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 108), callTarget.name);
        }
        // Only true is written; false is left for the reader's default.
        if (callTarget.isStatic) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 29), callTarget.isStatic);
        }
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 37), callTarget.args);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((ReflectBinding.CallTarget) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((ReflectBinding.CallTarget) model, json);
    }
}
