/*
 * Converts a CrashInfo to and from a JSONObject with two integer fields (type, sdkType) and seven
 * string fields, such as the error message, stack trace, process, thread and package names.
 * parseJson and toJson cast the model and delegate to the private readFields and writeFields.
 * Reading fills every field from optInt or optString, so absent keys become 0 or "". Writing skips
 * those same default values, so an unset field produces no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser {
    /**
     * A null object leaves every field unchanged. Any non-null object overwrites all nine fields,
     * even those whose keys are missing.
     */
    private static void readFields(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, which is the same value writeFields
        // treats as unset.
        crashInfo.type = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 254));
        crashInfo.errorMessage = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 52));
        // A JSON null reaches here as the text "null"; each string field repeats this check so the
        // field ends up as "". A real message whose text is exactly "null" is also cleared.
        if (JSONObject.NULL.toString().equals(crashInfo.errorMessage)) {
            crashInfo.errorMessage = "";
        }
        crashInfo.stackTrace = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
            crashInfo.stackTrace = "";
        }
        crashInfo.sdkType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 115));
        crashInfo.processName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(crashInfo.processName)) {
            crashInfo.processName = "";
        }
        crashInfo.threadName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(crashInfo.threadName)) {
            crashInfo.threadName = "";
        }
        crashInfo.version = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.appName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(crashInfo.appName)) {
            crashInfo.appName = "";
        }
        crashInfo.packageName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(crashInfo.packageName)) {
            crashInfo.packageName = "";
        }
    }

    /**
     * The passed object is filled in place and returned; null makes a new one. Example: type 2 and
     * errorMessage "boom", with everything else empty, produce an object with only two keys.
     */
    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // 0 counts as not set, so a type of 0 is never written out, and optInt reads it back as 0
        // anyway.
        if (crashInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 184), crashInfo.type);
        }
        // Each string is copied only when it is non-null and non-empty, so an absent value and an
        // empty one serialize alike.
        String str = crashInfo.errorMessage;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 4), crashInfo.errorMessage);
        }
        String str2 = crashInfo.stackTrace;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 212), crashInfo.stackTrace);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 241), crashInfo.sdkType);
        }
        String str3 = crashInfo.processName;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 225), crashInfo.processName);
        }
        String str4 = crashInfo.threadName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 44), crashInfo.threadName);
        }
        String str5 = crashInfo.version;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 193), crashInfo.version);
        }
        String str6 = crashInfo.appName;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 61), crashInfo.appName);
        }
        String str7 = crashInfo.packageName;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 235), crashInfo.packageName);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of the wrong type throws ClassCastException at this cast.
        readFields((CrashInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((CrashInfo) model, jSONObject);
    }
}
