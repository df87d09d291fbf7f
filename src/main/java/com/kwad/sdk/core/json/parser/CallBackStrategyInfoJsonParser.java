/*
 * Serializes the two millisecond timings and the two switches of AdInfo.CallBackStrategyInfo to
 * and from JSON, casting the generic model and delegating to private helpers that use decoded key
 * strings. The timings fall back to integers parsed from decoded constants when absent, so they
 * are always written. The switches default to false and are written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CallBackStrategyInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.CallBackStrategyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.CallBackStrategyInfo) model, json);
    }

    private static void readFields(AdInfo.CallBackStrategyInfo model, JSONObject json) {
        // With a null object nothing is read, and the model keeps its current values.
        if (json == null) {
            return;
        }

        model.impressionCheckMs = json.optInt(StringDecryptKt.decryptString(new byte[]{},170), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{},191)).intValue());
        model.callBackAdvanceMs = json.optInt(StringDecryptKt.decryptString(new byte[]{},186), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{},127)).intValue());
        model.serverCheckSwitch = json.optBoolean(StringDecoder.decode(new byte[]{},75));
        model.rewardAdvanceSwitch = json.optBoolean(StringDecryptKt.decryptString(new byte[]{},74));
    }

    private static JSONObject writeFields(AdInfo.CallBackStrategyInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both timings are written even at 0, because reading an object that lacks them would
        // substitute the parsed fallback instead of 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},93), model.impressionCheckMs);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},59), model.callBackAdvanceMs);
        // A false value is left out, since optBoolean returns false for a missing key.
        if (model.serverCheckSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},21), model.serverCheckSwitch);
        }
        if (model.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},131), model.rewardAdvanceSwitch);
        }
        return json;
    }
}
