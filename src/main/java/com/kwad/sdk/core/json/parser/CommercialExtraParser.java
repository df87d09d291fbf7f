/*
 * Serializes CommercialExtra, a pair of key and value strings, to and from JSON. parseJson and
 * toJson cast the JsonModel and hand off to readFrom and writeTo. Reading turns a JSON null into
 * an empty string, so both fields are non-null afterwards. Writing skips any field that is null or
 * empty, so an extra with both fields empty leaves the target object unchanged, or returns a new
 * empty one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.commercial.adreport.CommercialExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialExtraParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((CommercialExtra) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((CommercialExtra) jsonModel, jSONObject);
    }

    private static void readFrom(CommercialExtra commercialExtra, JSONObject jSONObject) {
        // A null source returns without touching either field.
        if (jSONObject != null) {
            commercialExtra.extraKey = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 27));
            // optString yields "null" for JSON null values
            if (JSONObject.NULL.toString().equals(commercialExtra.extraKey)) {
                commercialExtra.extraKey = "";
            }
            // A missing key gives "" from optString; a JSON null gives "null", which the next
            // check resets.
            commercialExtra.extraValue = jSONObject.optString(StringDecoder.decode(new byte[0], 149));
            if (JSONObject.NULL.toString().equals(commercialExtra.extraValue)) {
                commercialExtra.extraValue = "";
            }
        }
    }

    private static JSONObject writeTo(CommercialExtra commercialExtra, JSONObject jSONObject) {
        // Writes into the caller's object if supplied, else into a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialExtra.extraKey;
        // The key is written only when it is non-null and has at least one character.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 219), commercialExtra.extraKey);
        }
        String extraValue = commercialExtra.extraValue;
        // Same rule for the value: null or "" adds nothing.
        if (!(extraValue == null || extraValue.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 251), commercialExtra.extraValue);
        }
        return jSONObject;
    }
}
