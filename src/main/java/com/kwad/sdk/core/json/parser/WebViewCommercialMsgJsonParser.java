/*
 * Moves a WebViewCommercialMsg between the model and a JSONObject; its fields are category, tag,
 * primary key, a nested msg object, extra parameters, event id, a rate and a suffix ratio.
 * readFields normalises every string field so that a JSON null becomes "". writeFields emits the
 * strings and the rate only when set, but it always hands the two nested objects to
 * JsonUtils.putValue. Both public methods cast the JsonModel to this type, so passing another
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonParser {
    private static void readFields(WebViewCommercialMsg inst, JSONObject json) {
        if (json == null) {
            return;
        }
        inst.category = json.optString(StringDecoder.decryptString(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(inst.category)) {
            inst.category = "";
        }
        inst.tag = json.optString(StringDecoder.decryptString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(inst.tag)) {
            inst.tag = "";
        }
        inst.primaryKey = json.optString(StringDecoder.decryptString(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(inst.primaryKey)) {
            inst.primaryKey = "";
        }
        // optJSONObject gives null when the key is absent or its value is not an object, so msg
        // and extraParam may be null after reading.
        inst.msg = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 232));
        inst.extraParam = json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 162));
        inst.eventId = json.optString(StringDecoder.decryptString(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(inst.eventId)) {
            inst.eventId = "";
        }
        // optDouble returns NaN, not 0.0, when the key is missing or not numeric.
        inst.rate = json.optDouble(StringDecoder.decryptString(new byte[]{}, 95));
        inst.suffixRatio = json.optString(StringDecoder.decryptString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(inst.suffixRatio)) {
            inst.suffixRatio = "";
        }
    }

    private static JSONObject writeFields(WebViewCommercialMsg inst, JSONObject json) {
        JSONObject result;
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        if (!(inst.category == null || inst.category.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 85), inst.category);
        }
        if (!(inst.tag == null || inst.tag.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 34), inst.tag);
        }
        if (!(inst.primaryKey == null || inst.primaryKey.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 78), inst.primaryKey);
        }
        // No null or empty check guards the nested objects, so whatever msg and extraParam hold,
        // including null, goes to putValue.
        JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 231), inst.msg);
        JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 199), inst.extraParam);
        if (!(inst.eventId == null || inst.eventId.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 202), inst.eventId);
        }
        // NaN != 0.0 is true, so a rate read from JSON that lacks the key passes this guard; only
        // an exact 0.0 is skipped.
        if (inst.rate != 0.0d) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 132), inst.rate);
        }
        // suffixRatio is held as a string, so it is written as text, not as a number.
        if (!(inst.suffixRatio == null || inst.suffixRatio.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 35), inst.suffixRatio);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebViewCommercialMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebViewCommercialMsg) jsonModel, json);
    }
}
