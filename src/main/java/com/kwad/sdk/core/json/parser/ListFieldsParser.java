/*
 * Reads and writes a BlockConfig, which holds a list of class-name strings and a list of BlockRule
 * objects. parseJson and toJson cast the JsonModel and delegate to readFrom and writeTo. Reading
 * replaces both lists with new ArrayLists. It fills the names directly from a JSON array and
 * builds each rule by calling its own parseJson on the matching array element. Writing passes both
 * lists to JsonUtils.putValue with no emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.BlockConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListFieldsParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((BlockConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((BlockConfig) jsonModel, jSONObject);
    }

    private static void readFrom(BlockConfig blockConfig, JSONObject jSONObject) {
        // A null source leaves both existing lists in place.
        if (jSONObject != null) {
            JSONArray classNameArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[0], 185));
            // The list is replaced even when the array is absent, so a non-null read leaves an
            // empty list rather than the old one or null.
            blockConfig.classNames = new ArrayList();
            if (classNameArray != null) {
                for (int i = 0; i < classNameArray.length(); i++) {
                    // A non-string element, such as a number, makes this cast throw
                    // ClassCastException. Element order is kept.
                    blockConfig.classNames.add((String) classNameArray.opt(i));
                }
            }
            JSONArray ruleArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 22));
            blockConfig.methodRules = new ArrayList();
            if (ruleArray != null) {
                for (int j = 0; j < ruleArray.length(); j++) {
                    // One new rule is created per array element. optJSONObject returns null for an
                    // element that is not an object, and that null is passed to the rule's
                    // parseJson.
                    BaseJsonModel blockRule = new BlockConfig.BlockRule();
                    blockRule.parseJson(ruleArray.optJSONObject(j));
                    ((List) blockConfig.methodRules).add((Object) blockRule);
                }
            }
        }
    }

    private static JSONObject writeTo(BlockConfig blockConfig, JSONObject jSONObject) {
        // Adds to the caller's object when supplied, otherwise to a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both lists are written without a null or emptiness check, unlike the scalar fields that
        // are skipped at their default.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 191), blockConfig.classNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 210), blockConfig.methodRules);
        return jSONObject;
    }
}
