/*
 * Converts an AdGlobalConfigInfo.NeoScanAggregationSceneInfo to and from a JSONObject. The model
 * holds four boolean flags and two integer times. Both JsonParser methods cast the model and call
 * a private static helper. Reading assigns all six fields from the object. Writing puts only the
 * true flags and the nonzero times, so a model whose fields are all false or 0 becomes an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class NeoScanSceneInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readSceneInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeSceneInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object leaves every field as it was. With a non-null object, each missing key
     * overwrites its field, setting a flag to false and a time to 0.
     */
    private static void readSceneInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value gives false.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = paramJSONObject.optBoolean(StringDecryptor.decryptString(new byte[]{}, 90));
        // optInt coerces numeric strings and doubles by truncation, so 3.7 becomes 3. A
        // non-numeric value gives 0.
        neoScanAggregationSceneInfo.neoCountDownTime = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 46));
        neoScanAggregationSceneInfo.noActionStopCountDown = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 38));
        neoScanAggregationSceneInfo.noActionTime = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 54));
        neoScanAggregationSceneInfo.guidSwipezShowMore = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 57));
        neoScanAggregationSceneInfo.mute = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 19));
    }

    /**
     * A new object is created when the target is null; otherwise the target is filled in place and
     * returned. For example, neoCountDownTime 5 and mute true, with the rest at defaults, yield
     * exactly two entries.
     */
    private static JSONObject writeSceneInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 209), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 109), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 33), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 24), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 215), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 127), neoScanAggregationSceneInfo.mute);
        }
        return localJSONObject;
    }
}
