/*
 * Converts a RewardCheckMonitorInfo between JSON and its seven numeric fields: four ints and three
 * longs. parseJson reads each field with optInt or optLong, so an absent or unparsable key becomes
 * 0. toJson writes a field only when it is non-zero, so a field that really holds 0 is dropped
 * from the output and still reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel rewardCheckMonitorInfo, JSONObject jSONObject) {
        RewardCheckMonitorInfo rewardCheckMonitorInfo2 = (RewardCheckMonitorInfo) rewardCheckMonitorInfo;
        if (jSONObject == null) {
            return;
        }
        // optInt also coerces numeric strings and truncates fractions, so both "3" and 3.9 give 3.
        rewardCheckMonitorInfo2.checkType = jSONObject.optInt(DecryptUtils.decryptString(new byte[0], 7));
        rewardCheckMonitorInfo2.requestStatus = jSONObject.optInt(DecryptUtils.decryptString(new byte[0], 177));
        rewardCheckMonitorInfo2.code = jSONObject.optInt(DecryptUtils.decryptString(new byte[0], 169));
        // Ids and intervals are read as long, so values beyond the int range, such as 3000000000,
        // are kept intact.
        rewardCheckMonitorInfo2.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[0], 28));
        rewardCheckMonitorInfo2.dataLoadInterval = jSONObject.optLong(DecryptUtils.decryptString(new byte[0], 43));
        rewardCheckMonitorInfo2.posId = jSONObject.optLong(StringDecoder.decode(new byte[0], 77));
        rewardCheckMonitorInfo2.enviType = jSONObject.optInt(DecryptUtils.decryptString(new byte[0], 131));
    }

    @Override
    public final JSONObject toJson(JsonModel rewardCheckMonitorInfo, JSONObject jSONObject) {
        RewardCheckMonitorInfo rewardCheckMonitorInfo2 = (RewardCheckMonitorInfo) rewardCheckMonitorInfo;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each check mirrors the 0 default of the read side; negative values such as a code of -1
        // are still written, since only 0 is skipped.
        if (rewardCheckMonitorInfo2.checkType != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 43), rewardCheckMonitorInfo2.checkType);
        }
        if (rewardCheckMonitorInfo2.requestStatus != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 10), rewardCheckMonitorInfo2.requestStatus);
        }
        if (rewardCheckMonitorInfo2.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 155), rewardCheckMonitorInfo2.code);
        }
        if (rewardCheckMonitorInfo2.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 1), rewardCheckMonitorInfo2.creativeId);
        }
        if (rewardCheckMonitorInfo2.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 205), rewardCheckMonitorInfo2.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo2.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 168), rewardCheckMonitorInfo2.posId);
        }
        if (rewardCheckMonitorInfo2.enviType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 140), rewardCheckMonitorInfo2.enviType);
        }
        return jSONObject;
    }
}
