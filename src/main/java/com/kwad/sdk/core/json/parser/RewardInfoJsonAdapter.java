/*
 * Converts ad reward settings to and from JSON. Parsing reads two timings with decoded fallbacks,
 * an int flag, two booleans and two nested models. Building always writes the timings and nested
 * models, but writes the flag only when it is non-zero and each boolean only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter implements JsonParser {
    private static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both timings use optInt with a fallback parsed from a decoded string, so a missing key
        // gives that number rather than 0.
        adRewardInfo.skipShowTime = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 142), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 97)).intValue());
        adRewardInfo.rewardTime = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 42), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 103)).intValue());
        // These three fields have no explicit fallback, so a missing key gives 0 or false.
        adRewardInfo.showLandingPage = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 191));
        adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 171));
        adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 86));
        // Both nested models are recreated on every parse and fed optJSONObject, which yields null
        // when the key is missing.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 16)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 175)));
    }

    private static JSONObject buildRewardJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The timings are always written, even when they are zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 154), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 230), adRewardInfo.rewardTime);
        // Zero is omitted; optInt reads the missing key back as 0.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 23), adRewardInfo.showLandingPage);
        }
        // Only true is written; a false value is left out, and optBoolean reads the missing key
        // back as false.
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 253), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 59), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 79), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 9), adRewardInfo.rewardFraudVerifyInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseRewardInfo((AdInfo.AdRewardInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildRewardJson((AdInfo.AdRewardInfo) model, jSONObject);
    }
}
