/*
 * Converts a NetworkResult model to and from a JSONObject one field at a time, with every JSON key
 * taken from a StringDecoder or StringDecryptKt decryptString call. The public parseJson and
 * toJson methods only cast the model and pass it to the private readFields and writeFields
 * helpers; neither helper keeps state, so calls may come in any order. readFields assigns all 27
 * fields, seventeen longs, eight ints including result and two strings, falling back to 0 or empty
 * text for absent keys. writeFields skips any field that is 0 or empty, so a result with mostly
 * unset fields produces a small object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkResult;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NetworkResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a JsonModel that is not a NetworkResult makes this cast throw
        // ClassCastException.
        readFields((NetworkResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NetworkResult) jsonModel, jSONObject);
    }

    private static void readFields(NetworkResult networkResult, JSONObject jSONObject) {
        // With no source object the method returns before touching any field, leaving earlier
        // values in place rather than zeroing them.
        if (jSONObject == null) {
            return;
        }
        // Each optLong call returns 0 when its key is missing or its value cannot be coerced to a
        // number; a numeric string such as "42" is still read as 42.
        networkResult.longValue1 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 31));
        networkResult.longValue2 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 202));
        networkResult.longValue3 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 77));
        // optInt narrows fractional input by truncation, so a JSON value of 3.9 becomes 3 in
        // intValue1.
        networkResult.intValue1 = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 239));
        networkResult.longValue4 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 47));
        networkResult.longValue5 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 22));
        networkResult.longValue6 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 235));
        networkResult.longValue7 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 5));
        networkResult.longValue8 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 144));
        networkResult.longValue9 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 102));
        networkResult.longValue10 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 81));
        // The longs from longValue4 to longValue16 follow one pattern, so adding a field means a
        // new optLong line here and a matching guarded write below.
        networkResult.longValue11 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 169));
        networkResult.longValue12 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 221));
        networkResult.longValue13 = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 114));
        networkResult.longValue14 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 187));
        networkResult.longValue15 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 131));
        networkResult.longValue16 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 136));
        networkResult.intValue2 = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 230));
        // optString returns empty text for a missing key, which matches how the null case below is
        // normalised.
        networkResult.stringValue1 = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 235));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(networkResult.stringValue1)) {
            networkResult.stringValue1 = "";
        }
        networkResult.intValue3 = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 56));
        // result is read like the other ints; its default is 0 when the key is absent.
        networkResult.result = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 29));
        networkResult.longValue17 = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 51));
        // The check compares text only, so even a genuine JSON string value "null" is turned into
        // empty text, for this field and stringValue1 alike.
        networkResult.stringValue2 = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(networkResult.stringValue2)) {
            networkResult.stringValue2 = "";
        }
        // The last four ints are read after stringValue2, in the same order writeFields later
        // checks them.
        networkResult.intValue4 = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 228));
        networkResult.intValue5 = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 3));
        networkResult.intValue6 = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 149));
        networkResult.intValue7 = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 143));
    }

    private static JSONObject writeFields(NetworkResult networkResult, JSONObject jSONObject) {
        // Filling a caller-supplied object lets this output be merged into an existing JSONObject;
        // a new one is made only when null is passed.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every numeric field below is written only when non-zero, so a field holding 0 leaves its
        // key out entirely instead of writing 0.
        if (networkResult.longValue1 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 129), networkResult.longValue1);
        }
        if (networkResult.longValue2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 123), networkResult.longValue2);
        }
        if (networkResult.longValue3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 156), networkResult.longValue3);
        }
        // Ints use the same rule as longs; for example intValue1 = 0 with longValue1 = 250 and
        // every other field unset writes only the longValue1 key.
        if (networkResult.intValue1 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 93), networkResult.intValue1);
        }
        if (networkResult.longValue4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 56), networkResult.longValue4);
        }
        if (networkResult.longValue5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 24), networkResult.longValue5);
        }
        if (networkResult.longValue6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), networkResult.longValue6);
        }
        if (networkResult.longValue7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 10), networkResult.longValue7);
        }
        if (networkResult.longValue8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 176), networkResult.longValue8);
        }
        if (networkResult.longValue9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 222), networkResult.longValue9);
        }
        if (networkResult.longValue10 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 196), networkResult.longValue10);
        }
        if (networkResult.longValue11 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 210), networkResult.longValue11);
        }
        if (networkResult.longValue12 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 186), networkResult.longValue12);
        }
        if (networkResult.longValue13 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 66), networkResult.longValue13);
        }
        if (networkResult.longValue14 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 177), networkResult.longValue14);
        }
        if (networkResult.longValue15 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 201), networkResult.longValue15);
        }
        if (networkResult.longValue16 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 47), networkResult.longValue16);
        }
        if (networkResult.intValue2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 208), networkResult.intValue2);
        }
        // Strings are copied to a local before the check; null and empty text are both skipped, so
        // neither appears in the output.
        String str = networkResult.stringValue1;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 169), networkResult.stringValue1);
        }
        if (networkResult.intValue3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 123), networkResult.intValue3);
        }
        // A zero result is omitted like any other zero field, so a reader of the output cannot
        // tell it from a missing result.
        if (networkResult.result != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 197), networkResult.result);
        }
        if (networkResult.longValue17 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 87), networkResult.longValue17);
        }
        String str2 = networkResult.stringValue2;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 139), networkResult.stringValue2);
        }
        if (networkResult.intValue4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 31), networkResult.intValue4);
        }
        if (networkResult.intValue5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 177), networkResult.intValue5);
        }
        if (networkResult.intValue6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 186), networkResult.intValue6);
        }
        // intValue7 is the last field checked; after it the object holds only the keys whose
        // fields were set.
        if (networkResult.intValue7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 158), networkResult.intValue7);
        }
        // The returned object is the same instance the caller passed in when one was given, now
        // carrying the added keys.
        return jSONObject;
    }
}
