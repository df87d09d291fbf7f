/*
 * Serialises a WarmUpReportMessage, which holds a download status, resource type and key, URL,
 * local and config item strings and a free disk value, to and from a JSONObject. readFields copies
 * each key with org.json's opt getters, which fall back to 0 or "" for absent keys. writeFields
 * puts the values into a given or new object. downloadStatus is the one field written
 * unconditionally; every other field is skipped when it holds its empty default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WarmUpReportJsonParser implements JsonParser {
    private static void readFields(WarmUpReportMessage inst, JSONObject json) {
        if (json == null) {
            return;
        }
        // If the key is missing or not numeric, the fallback is JsonUtils.parseInteger applied to
        // another decrypted string and unboxed with intValue, rather than optInt's usual 0.
        inst.downloadStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 214), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 104)).intValue());
        // An absent resource type reads as 0, which writeFields then treats as unset.
        inst.resourceType = json.optInt(StringDecoder.decryptString(new byte[]{}, 34));
        inst.resourceKey = json.optString(StringDecryptKt.decryptString(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(inst.resourceKey)) {
            inst.resourceKey = "";
        }
        inst.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(inst.url)) {
            inst.url = "";
        }
        inst.localItems = json.optString(StringDecoder.decryptString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(inst.localItems)) {
            inst.localItems = "";
        }
        inst.configItems = json.optString(StringDecryptKt.decryptString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(inst.configItems)) {
            inst.configItems = "";
        }
        // freeDisk is a long, and a missing key gives 0L.
        inst.freeDisk = json.optLong(StringDecoder.decryptString(new byte[]{}, 220));
    }

    private static JSONObject writeFields(WarmUpReportMessage inst, JSONObject json) {
        JSONObject result;
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        // This field is written even when it is 0, so a status of 0 still appears in the output,
        // unlike the fields guarded by zero checks below.
        JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 103), inst.downloadStatus);
        if (inst.resourceType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 89), inst.resourceType);
        }
        if (!(inst.resourceKey == null || inst.resourceKey.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 38), inst.resourceKey);
        }
        if (!(inst.url == null || inst.url.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 4), inst.url);
        }
        if (!(inst.localItems == null || inst.localItems.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 232), inst.localItems);
        }
        if (!(inst.configItems == null || inst.configItems.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 136), inst.configItems);
        }
        // A free disk value of exactly 0 is omitted, so in the output it cannot be told apart from
        // an absent value.
        if (inst.freeDisk != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 157), inst.freeDisk);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WarmUpReportMessage) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WarmUpReportMessage) jsonModel, json);
    }
}
