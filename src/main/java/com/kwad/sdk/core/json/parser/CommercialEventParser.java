/*
 * Reads and writes CommercialParams, a flat record of a method name, a success flag, an ad count,
 * a cache flag, an extra message and an ad source. parseJson and toJson cast the JsonModel and
 * delegate to readFrom and writeTo. Reading turns JSON null strings into empty strings. Writing
 * omits null or empty strings, false booleans and a zero count, so the output holds only fields
 * with a non-default value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.commercial.report.CommercialParams;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if another JsonModel subtype is passed in.
        readFrom((CommercialParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((CommercialParams) jsonModel, jSONObject);
    }

    private static void readFrom(CommercialParams commercialParams, JSONObject jSONObject) {
        // A null source returns with every field unchanged.
        if (jSONObject != null) {
            commercialParams.methodName = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 206));
            // optString yields "null" for JSON null values
            if (JSONObject.NULL.toString().equals(commercialParams.methodName)) {
                commercialParams.methodName = "";
            }
            // optBoolean gives false and optInt gives 0 for a missing key, which are exactly the
            // values writeTo omits.
            commercialParams.succeeded = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 134));
            commercialParams.adNum = jSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 6));
            commercialParams.cached = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 209));
            // The same null-to-empty reset follows each string field, so after a non-null read all
            // three strings are non-null.
            commercialParams.extraMessage = jSONObject.optString(StringDecoder.decode(new byte[0], 149));
            if (JSONObject.NULL.toString().equals(commercialParams.extraMessage)) {
                commercialParams.extraMessage = "";
            }
            commercialParams.adSource = jSONObject.optString(StringDecoder.decode(new byte[0], 38));
            if (JSONObject.NULL.toString().equals(commercialParams.adSource)) {
                commercialParams.adSource = "";
            }
        }
    }

    private static JSONObject writeTo(CommercialParams commercialParams, JSONObject jSONObject) {
        // Adds to the supplied object when one is given, otherwise to a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialParams.methodName;
        // Null and empty both skip the key. For example, methodName "" writes nothing and "abc"
        // writes one entry.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 149), commercialParams.methodName);
        }
        boolean succeeded = commercialParams.succeeded;
        // Only true is written; false is the value read back when the key is missing.
        if (succeeded) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 64), succeeded);
        }
        int i = commercialParams.adNum;
        // For example, adNum 3 is written and 0 is skipped.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 24), i);
        }
        boolean cached = commercialParams.cached;
        if (cached) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 31), cached);
        }
        String extraMessage = commercialParams.extraMessage;
        // Same null-or-empty skip as methodName.
        if (!(extraMessage == null || extraMessage.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 118), commercialParams.extraMessage);
        }
        String adSource = commercialParams.adSource;
        if (!(adSource == null || adSource.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 180), commercialParams.adSource);
        }
        return jSONObject;
    }
}
