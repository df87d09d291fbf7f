/*
 * Reads and writes the template id and web confirm card type of
 * AdMatrixInfo.RewardWebTaskCloseInfo. parseJson and toJson cast the JsonModel and delegate to
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardWebTaskCloseParser implements JsonParser {

    private static void parseInfo(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.templateId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        // An absent key parses as 0. toJsonInfo omits a 0, so zero and missing stay
        // interchangeable.
        info.webConfirmCardType = json.optInt(StringDecoder.decode(new byte[]{}, 43));
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }

    private static JSONObject toJsonInfo(AdMatrixInfo.RewardWebTaskCloseInfo infomodel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty template id is left out of the output. On parse it comes back as "".
        if (infomodel.templateId != null && !infomodel.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), infomodel.templateId);
        }
        if (infomodel.webConfirmCardType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 39), infomodel.webConfirmCardType);
        }
        return json;
    }
}
