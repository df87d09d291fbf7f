/*
 * Converts AdMatrixInfo.AggregationCardInfo to and from JSON. The model holds a change time, a
 * per-day maximum and an interval. The JsonParser methods cast the model and delegate to private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AggregationCardInfoConverter implements JsonParser {
    /**
     * Does nothing when json is null. changeTime and maxTimesPerDay fall back to 0 when they are
     * absent.
     */
    private static void fromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        String changeTimeKey = StringDecoder.decode(new byte[]{}, 62);
        aggregationCardInfo.changeTime = json.optInt(changeTimeKey);
        aggregationCardInfo.maxTimesPerDay = json.optInt(StringDecoder.decode(new byte[]{}, 59));
        String intervalTimeKey = StringDecoder.decode(new byte[]{}, 47);
        // Unlike the other fields, intervalTime does not fall back to 0. Its fallback is the value
        // JsonUtils.parseLong gives for a decoded string, and it is used when the key is missing
        // or not numeric.
        aggregationCardInfo.intervalTime = json.optLong(intervalTimeKey, JsonUtils.parseLong(StringDecoder.decode(new byte[]{}, 241)).longValue());
    }

    private static JSONObject toJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 228), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 243), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime is written with no zero check, so its key is present in every result, even
        // when the value is 0.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 230), aggregationCardInfo.intervalTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }
}
