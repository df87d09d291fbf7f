/*
 * Maps an AdLogReporter.AdLogResult to and from a JSONObject holding one integer code and one
 * message string. parseJson and toJson cast the generic model and pass it to readFields or
 * writeFields, which take their keys from decoder calls rather than literals.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogResultParser implements JsonParser {
    /**
     * A null object leaves the result unchanged. Otherwise optInt gives 0 for a missing or
     * non-numeric code, and optString gives "" for a missing msg.
     */
    private static void readFields(AdLogReporter.AdLogResult adLogResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLogResult.code = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 64));
        adLogResult.msg = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 37));
        // optString turns a JSON null into the text "null", so that text is mapped back to "" to
        // keep msg empty.
        if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
            adLogResult.msg = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it survive; a null
     * object makes a new one. A zero code or a null or empty msg is left out, so a fresh result
     * yields {}.
     */
    private static JSONObject writeFields(AdLogReporter.AdLogResult adLogResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adLogResult.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 58), adLogResult.code);
        }
        String str = adLogResult.msg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 70), adLogResult.msg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed.
        readFields((AdLogReporter.AdLogResult) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdLogReporter.AdLogResult) model, jSONObject);
    }
}
