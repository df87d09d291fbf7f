/*
 * Reads and writes the long duration and int status of a RewardInfo. Zero values are skipped on
 * output, so a missing key and a zero parse back alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel rewardInfo, JSONObject jSONObject) {
        RewardInfo rewardInfo2 = (RewardInfo) rewardInfo;
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key, and parses a numeric string such as
        // "1500" to 1500.
        rewardInfo2.duration = jSONObject.optLong(StringDecoder.decode(new byte[0], 0));
        rewardInfo2.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 110));
    }

    @Override
    public final JSONObject toJson(JsonModel rewardInfo, JSONObject jSONObject) {
        RewardInfo rewardInfo2 = (RewardInfo) rewardInfo;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardInfo2.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 56), rewardInfo2.duration);
        }
        if (rewardInfo2.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 24), rewardInfo2.status);
        }
        return jSONObject;
    }
}
