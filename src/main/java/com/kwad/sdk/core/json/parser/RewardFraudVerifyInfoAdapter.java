/*
 * Maps AdInfo.RewardFraudVerifyInfo to and from JSON as an int lead time in milliseconds and a
 * boolean switch, with a non-literal fallback for the lead time on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel rewardFraudVerifyInfo, JSONObject jSONObject) {
        AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo2 = (AdInfo.RewardFraudVerifyInfo) rewardFraudVerifyInfo;
        if (jSONObject == null) {
            return;
        }
        // When the key is missing or not numeric, the fallback comes from JsonUtils.parseInteger
        // on a decoded string. If that call returned null, unboxing with intValue would throw
        // NullPointerException.
        rewardFraudVerifyInfo2.fraudVerifyAdvanceMs = jSONObject.optInt(StringDecoder.decode(new byte[0], 219), JsonUtils.parseInteger(DecryptUtils.decryptString(new byte[0], 251)).intValue());
        rewardFraudVerifyInfo2.fraudVerifySwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 66));
    }

    @Override
    public final JSONObject toJson(JsonModel rewardFraudVerifyInfo, JSONObject jSONObject) {
        AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo2 = (AdInfo.RewardFraudVerifyInfo) rewardFraudVerifyInfo;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lead time is written unconditionally, so a 0 is stored explicitly and is not
        // replaced by the read-side fallback on the next parse.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 35), rewardFraudVerifyInfo2.fraudVerifyAdvanceMs);
        // A false switch is omitted; optBoolean returns false for a missing key, so the value
        // reads back the same.
        if (rewardFraudVerifyInfo2.fraudVerifySwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 50), rewardFraudVerifyInfo2.fraudVerifySwitch);
        }
        return jSONObject;
    }
}
