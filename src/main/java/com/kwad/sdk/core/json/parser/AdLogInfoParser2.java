/*
 * Reads an AdLogExtra.ExtraInfo from a JSONObject and writes one back, through the JsonParser
 * interface: parseJson fills the model's fields and toJson emits them. Every key comes from a
 * StringDecoder.decode or StringDecryptKt.decryptString call at run time rather than from a
 * literal. Reading takes org.json's defaults for absent keys. Writing skips any field still at 0,
 * false, null or empty, which are the same values a read gives for a missing key. Level is the one
 * field handled differently in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogInfoParser2 implements JsonParser {
    /**
     * Fills the model in place, and a null json leaves every field as it was. Missing or
     * non-numeric ints read as 0, missing booleans as false and missing strings as "".
     */
    private static void readFields(AdLogExtra.ExtraInfo adLogExtra, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogExtra.code = json.optInt(StringDecoder.decode(new byte[]{}, 168));
        adLogExtra.templateId = json.optString(StringDecoder.decode(new byte[]{}, 197));
        // optString turns a JSON null into the four-character text "null", so it is mapped back to
        // "". For example, a null templateId value ends as "" rather than "null". A real string
        // "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(adLogExtra.templateId)) {
            adLogExtra.templateId = "";
        }
        adLogExtra.name = json.optString(StringDecryptKt.decryptString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(adLogExtra.name)) {
            adLogExtra.name = "";
        }
        adLogExtra.label = json.optString(StringDecryptKt.decryptString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(adLogExtra.label)) {
            adLogExtra.label = "";
        }
        adLogExtra.extra = json.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(adLogExtra.extra)) {
            adLogExtra.extra = "";
        }
        // Unlike the other ints, a missing level does not read as 0. It falls back to the integer
        // that JsonUtils.parseInteger makes from another decoded string.
        adLogExtra.level = json.optInt(StringDecoder.decode(new byte[]{}, 17), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 117)).intValue());
        adLogExtra.count = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 190));
        adLogExtra.index = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 169));
        adLogExtra.limit = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 252));
        adLogExtra.flag = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 137));
        adLogExtra.enabled = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 119));
        adLogExtra.content = json.optString(StringDecryptKt.decryptString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(adLogExtra.content)) {
            adLogExtra.content = "";
        }
        adLogExtra.width = json.optInt(StringDecoder.decode(new byte[]{}, 177));
        adLogExtra.height = json.optInt(StringDecoder.decode(new byte[]{}, 43));
        adLogExtra.duration = json.optInt(StringDecoder.decode(new byte[]{}, 97));
    }

    /**
     * Adds the model's fields to the given object, or to a new one when json is null, and returns
     * that object. Ints equal to 0, a false enabled and null or empty strings are left out, since
     * readFields yields those values for an absent key anyway.
     */
    private static JSONObject writeFields(AdLogExtra.ExtraInfo adLogExtra, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogExtra.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), adLogExtra.code);
        }
        String templateId = adLogExtra.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), adLogExtra.templateId);
        }
        String name = adLogExtra.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), adLogExtra.name);
        }
        String label = adLogExtra.label;
        if (label != null && !label.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), adLogExtra.label);
        }
        String extra = adLogExtra.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 239), adLogExtra.extra);
        }
        // the level is always written, even when it is 0
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 184), adLogExtra.level);
        if (adLogExtra.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), adLogExtra.count);
        }
        if (adLogExtra.index != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 153), adLogExtra.index);
        }
        if (adLogExtra.limit != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 247), adLogExtra.limit);
        }
        if (adLogExtra.flag != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), adLogExtra.flag);
        }
        // Only true is written, because false is what optBoolean returns when the key is absent.
        if (adLogExtra.enabled) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 222), adLogExtra.enabled);
        }
        String content = adLogExtra.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), adLogExtra.content);
        }
        if (adLogExtra.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), adLogExtra.width);
        }
        if (adLogExtra.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), adLogExtra.height);
        }
        if (adLogExtra.duration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 174), adLogExtra.duration);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if this parser is handed any model other than an
        // ExtraInfo.
        readFields((AdLogExtra.ExtraInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLogExtra.ExtraInfo) jsonModel, json);
    }
}
