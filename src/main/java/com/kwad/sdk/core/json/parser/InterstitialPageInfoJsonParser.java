/*
 * Serializes the lastTime and count fields of a FrequencyRecord to JSON and reads them back. The
 * overridden JsonParser methods cast the generic model and delegate to static helpers, and both
 * directions use matching key expressions. Zero values are left out on write, and the optLong and
 * optInt defaults restore them as 0 on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.record.FrequencyRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialPageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((FrequencyRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((FrequencyRecord) jsonModel, jsonObject);
    }

    private static void parse(FrequencyRecord frequencyRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        frequencyRecord.lastTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[0], 140));
        // optInt returns 0 for a missing key and truncates a fractional number, so 3.7 is read as
        // 3.
        frequencyRecord.count = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 146));
    }

    private static JSONObject serialize(FrequencyRecord frequencyRecord, JSONObject jsonObject) {
        // With a null argument a new object is created and returned; otherwise entries are added
        // to the caller's object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (frequencyRecord.lastTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 140), frequencyRecord.lastTime);
        }
        if (frequencyRecord.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 146), frequencyRecord.count);
        }
        return jsonObject;
    }
}
