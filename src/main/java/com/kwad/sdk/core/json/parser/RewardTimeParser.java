/*
 * Reads and writes the single int reward time of a reward-time model as a JSONObject entry;
 * parseJson and toJson cast the generic model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseRewardTime((com.kwad.components.core.webview.tachikoma.model.RewardTimeData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildRewardTime((com.kwad.components.core.webview.tachikoma.model.RewardTimeData) model, json);
    }

    private static void parseRewardTime(com.kwad.components.core.webview.tachikoma.model.RewardTimeData receiver,
                                        JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, the same value buildRewardTime
        // skips.
        receiver.rewardTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 122));
    }

    private static JSONObject buildRewardTime(com.kwad.components.core.webview.tachikoma.model.RewardTimeData receiver,
                                              JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero reward time is left out, so a passed-in object comes back unchanged. For example,
        // with rewardTime 0 and a null argument, an empty new object is returned.
        if (receiver.rewardTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 163), receiver.rewardTime);
        }
        return jSONObject;
    }
}
