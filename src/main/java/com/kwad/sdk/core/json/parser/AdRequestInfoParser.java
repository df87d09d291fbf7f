/*
 * Maps the four numeric fields of an AdRequestInfo (style, task type, count and timestamp) to and
 * from JSON. parseJson and toJson cast the model and delegate. Every field uses 0 as its "unset"
 * value in both directions, so zero is never written and reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonParser {
    private static void parse(AdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when a key is missing or its value cannot be turned into a number, and
        // numeric strings are converted.
        requestInfo.adStyle = json.optInt(StringDecoder.decode(new byte[0], 123));
        requestInfo.taskType = json.optInt(StringDecoder.decode(new byte[0], 120));
        requestInfo.count = json.optInt(StringDecryptKt.decryptString(new byte[0], 162));
        // The timestamp is read with optLong, so values above the int range are kept whole.
        requestInfo.timestamp = json.optLong(StringDecoder.decode(new byte[0], 138));
    }

    private static JSONObject toJsonObject(AdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A genuine value of 0 is indistinguishable from unset here: it is omitted, and parsing
        // the result gives 0 again.
        if (requestInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 179), requestInfo.adStyle);
        }
        if (requestInfo.taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 247), requestInfo.taskType);
        }
        if (requestInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 42), requestInfo.count);
        }
        if (requestInfo.timestamp != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 183), requestInfo.timestamp);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((AdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdRequestInfo) model, json);
    }
}
