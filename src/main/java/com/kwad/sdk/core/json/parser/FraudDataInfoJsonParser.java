/*
 * Reads and writes the fraud flag and result code of the FraudDataInfo in a reward fraud-check
 * response. parseJson fills the two fields from a JSON object. toJson adds each field to a
 * supplied or new object only when it is set, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class FraudDataInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo = (RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing, and it also accepts the strings "true"
        // or "false" in any letter case.
        fraudDataInfo.fraud = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 140));
        fraudDataInfo.code = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 243));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo = (RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a true flag is written, so false and absent look the same in the output.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), fraudDataInfo.fraud);
        }
        // A zero code is treated as unset and not written.
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 118), fraudDataInfo.code);
        }
        return jSONObject;
    }
}
