/*
 * Converts a reward-video interaction settings model to and from a JSONObject. parseJson and
 * toJson cast the generic JsonModel to AdMatrixInfo.RewardVideoInteractInfo and hand it to private
 * static helpers. Every key comes from a StringDecoder.decode or StringDecryptKt.decryptString
 * call. Writing skips empty strings and a zero style, but always writes the five integers that
 * have parse-time fallbacks.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardVideoInteractParser implements JsonParser {

    /**
     * A null json leaves the model untouched. Otherwise every field is overwritten, so an absent
     * key resets a field to "", 0 or its fallback.
     */
    private static void parseInfo(AdMatrixInfo.RewardVideoInteractInfo infomodel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for an absent key and the text "null" for a JSON null. The check
        // below turns the second into "", so both cases read the same.
        infomodel.templateId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(infomodel.templateId)) {
            infomodel.templateId = "";
        }
        // An absent key takes the fallback that JsonUtils.parseInteger derives from a decoded
        // string, not 0. The same holds for duration, rewardTime, intervalShow and dayMaxLimit.
        infomodel.showTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 243), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 54)).intValue());
        infomodel.duration = json.optInt(StringDecoder.decode(new byte[]{}, 168), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 123)).intValue());
        infomodel.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 246), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 26)).intValue());
        infomodel.intervalShow = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 134), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 106)).intValue());
        infomodel.dayMaxLimit = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 222), JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 70)).intValue());
        // There is no fallback here, so an absent style parses as 0. toJsonInfo omits 0 too, so
        // the value round-trips.
        infomodel.style = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 59));
        infomodel.successfulMsg = json.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(infomodel.successfulMsg)) {
            infomodel.successfulMsg = "";
        }
        infomodel.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(infomodel.errorMsg)) {
            infomodel.errorMsg = "";
        }
        // A fresh StyleInfo replaces any earlier one on each parse. optJSONObject passes null when
        // the key is missing or its value is not an object.
        infomodel.styleInfo = new AdMatrixInfo.StyleInfo();
        infomodel.styleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 111)));
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns
     * whichever it used.
     */
    private static JSONObject toJsonInfo(AdMatrixInfo.RewardVideoInteractInfo infomodel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (infomodel.templateId != null && !infomodel.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), infomodel.templateId);
        }
        // These five are written even when 0, so a stored 0 survives re-parsing instead of turning
        // into the parse fallback.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 5), infomodel.showTime);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 175), infomodel.duration);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 28), infomodel.rewardTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), infomodel.intervalShow);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), infomodel.dayMaxLimit);
        if (infomodel.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), infomodel.style);
        }
        if (infomodel.successfulMsg != null && !infomodel.successfulMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), infomodel.successfulMsg);
        }
        if (infomodel.errorMsg != null && !infomodel.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), infomodel.errorMsg);
        }
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 187), infomodel.styleInfo);
        return json;
    }
}
