/*
 * Reads and writes the verifyData string of RewardVerifyJsHandler.RewardVerifyData; parseJson and
 * toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.interaction.RewardVerifyJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoParser2 implements JsonParser {
    /**
     * Does nothing on null. Otherwise verifyData is overwritten, becoming "" if the key is
     * missing.
     */
    private static void readFields(RewardVerifyJsHandler.RewardVerifyData rewardVerifyData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardVerifyData.verifyData = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 180));
        // Replaces the "null" text that stands for a JSON null with "".
        if (JSONObject.NULL.toString().equals(rewardVerifyData.verifyData)) {
            rewardVerifyData.verifyData = "";
        }
    }

    /**
     * Adds verifyData only when it is non-empty, and returns the given object, or a new one when
     * null was passed.
     */
    private static JSONObject writeFields(RewardVerifyJsHandler.RewardVerifyData rewardVerifyData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = rewardVerifyData.verifyData;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 173), rewardVerifyData.verifyData);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of another type makes this cast throw ClassCastException.
        readFields((RewardVerifyJsHandler.RewardVerifyData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardVerifyJsHandler.RewardVerifyData) model, jSONObject);
    }
}
