/*
 * Copies a RewardInfo's reward time (a long) and reward type (an int) into and out of JSON,
 * casting the generic model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((RewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardInfo) model, json);
    }

    private static void parseJson(RewardInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range; a missing or non-numeric value gives 0.
        model.rewardTime = json.optLong(StringDecoder.decode(new byte[]{}, 126));
        model.rewardType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 234));
    }

    private static JSONObject toJson(RewardInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero in either field counts as unset and is left out; any non-zero value, negative
        // included, is written.
        if (model.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), model.rewardTime);
        }
        if (model.rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 247), model.rewardType);
        }
        return json;
    }
}
