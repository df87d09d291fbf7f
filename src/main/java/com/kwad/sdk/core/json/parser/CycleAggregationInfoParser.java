/*
 * Converts a CycleAggregationInfo, made of an on/off flag and an integer interval, to and from a
 * JSONObject. The public methods cast the JsonModel and delegate to private static helpers, which
 * read and write the two fields under keys produced by decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CycleAggregationInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdGlobalConfigInfo.CycleAggregationInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdGlobalConfigInfo.CycleAggregationInfo)jsonModel, jsonObject);
    }

    /**
     * Leaves the model unchanged for a null object. Otherwise a missing flag reads as false
     * through optBoolean and a missing interval as 0 through optInt.
     */
    private static void parseFields(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        cycleAggregationInfo.cycleAggregationSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 176));
        cycleAggregationInfo.cycleAggregationInterval = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 19));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only non-default values are written: false and 0 add no key. For example, an interval of
        // 0 is omitted and reads back as 0.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), cycleAggregationInfo.cycleAggregationSwitch);
        }
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 202), cycleAggregationInfo.cycleAggregationInterval);
        }
        return jsonObject;
    }
}
