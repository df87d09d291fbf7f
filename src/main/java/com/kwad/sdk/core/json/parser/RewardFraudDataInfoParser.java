/*
 * Wraps a nested fraud-data object inside FraudVerifyHandler.FraudParams. Parsing reads one nested
 * JSON object and hands it to a new RewardFraudVerifyRespInfo.FraudDataInfo. Writing serializes
 * that nested model back under a single key through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardFraudDataInfoParser implements JsonParser {
    private static void parse(FraudVerifyHandler.FraudParams holder, JSONObject json) {
        if (json == null) {
            return;
        }
        // fraudInfo is replaced with a new object on every non-null parse, even when the nested
        // key is absent, so the holder never keeps an earlier instance.
        holder.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        holder.fraudInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 79)));
    }

    private static JSONObject toJsonObject(FraudVerifyHandler.FraudParams holder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is written without a null or empty check.
        JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[0], 236), holder.fraudInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((FraudVerifyHandler.FraudParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((FraudVerifyHandler.FraudParams) model, json);
    }
}
