/*
 * Maps the status, log text, action type, priority and retry count of an AdLogDetail to and from a
 * JSONObject. The public methods cast the model and delegate to the static writer and reader. A
 * zero status or action type and empty text are skipped on write. On read, optString turns a
 * missing key into an empty string, and a literal "null" string is also folded to empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogDetailParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdLogDetail) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdLogDetail) model, json);
    }

    private static JSONObject writeFields(AdLogDetail adLogDetail, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = adLogDetail.status;
        // Zero is skipped because optInt on a missing key yields 0 anyway.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), status);
        }
        String logContent = adLogDetail.logContent;
        // Null and "" both count as no content, and neither puts a key.
        if (logContent != null && !logContent.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), adLogDetail.logContent);
        }
        int actionType = adLogDetail.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), actionType);
        }
        // Priority and retry count are written unconditionally, because on read their fallbacks
        // come from parsed strings rather than from zero.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), adLogDetail.priority);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 40), adLogDetail.retryCount);
        return json;
    }

    private static void parseFields(AdLogDetail adLogDetail, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogDetail.status = json.optInt(StringDecoder.decode(new byte[]{}, 96));
        adLogDetail.logContent = json.optString(StringDecoder.decode(new byte[]{}, 104));
        // A JSON null read through optString comes back as the text "null"; this maps it to "" so
        // callers see a single empty value.
        if (JSONObject.NULL.toString().equals(adLogDetail.logContent)) {
            adLogDetail.logContent = "";
        }
        adLogDetail.actionType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 121));
        adLogDetail.priority = json.optInt(StringDecoder.decode(new byte[]{}, 218), JsonUtils.parseInteger(StringDecryptKt.decrypt(new byte[]{}, 164)).intValue());
        adLogDetail.retryCount = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 119), JsonUtils.parseInteger(StringDecryptKt.decrypt(new byte[]{}, 37)).intValue());
    }
}
