/*
 * Maps AdMatrixInfo.RewardVideoTaskInfo to and from JSON. parseJson and toJson cast the JsonModel
 * and delegate to static helpers, which read or write a template id and four integers. The keys
 * come from the string decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardVideoTaskParser implements JsonParser {

    /**
     * A null json returns without touching info. Otherwise all five fields are overwritten.
     */
    private static void parseInfo(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.templateId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 125));
        // A JSON null comes back from optString as the text "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        // Each integer falls back to a value parsed from a decoded string when its key is absent.
        // toJsonInfo writes all four unconditionally, so a stored 0 is kept on re-parse.
        info.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 57), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 66)).intValue());
        info.duration = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 24), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 247)).intValue());
        info.taskType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 82), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 75)).intValue());
        info.thresholdTime = json.optInt(StringDecoder.decode(new byte[]{}, 5), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 99)).intValue());
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }

    private static JSONObject toJsonInfo(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The template id is written only when non-null and non-empty. parseInfo reads a missing
        // key as "", so the round trip holds.
        if (info.templateId != null && !info.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), info.templateId);
        }
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 199), info.showTime);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 93), info.duration);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), info.taskType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), info.thresholdTime);
        return json;
    }
}
