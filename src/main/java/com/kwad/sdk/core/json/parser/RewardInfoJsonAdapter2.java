/*
 * Converts a RewardEvent's type and value between the model and JSON, with both public entry
 * points casting the JsonModel to RewardEvent. Parsing uses a computed default for type.
 * Serializing always emits type but leaves value out when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter2 implements JsonParser {

    private static void fromJson(RewardEvent rewardEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // the fallback for a missing type is parsed from an encoded string
        rewardEvent.type = jsonObject.optInt( StringDecoder.decode(new byte[]{}, 187),
                JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 168)).intValue());
        // A missing value reads as 0, which matches toJson leaving out a zero value.
        rewardEvent.value = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 210));
    }

    private static JSONObject toJson(RewardEvent rewardEvent, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // type is written even when it is 0, because an omitted type would parse back as the
        // computed fallback rather than 0.
        JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 25), rewardEvent.type);
        if (rewardEvent.value != 0) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 104), rewardEvent.value);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((RewardEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((RewardEvent) jsonModel, jsonObject);
    }

}
