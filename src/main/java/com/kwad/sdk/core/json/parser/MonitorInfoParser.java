/*
 * Converts an AppMonitorConfig to and from a JSONObject: seven strings, namely app id, name,
 * version, channel, token, endpoint and secret. parseJson and toJson cast the generic model and
 * delegate to readFields and writeFields. Reading turns absent keys and JSON nulls into "", and
 * writing leaves out any field that is null or "". The two directions thus agree on what counts as
 * unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser {
    /**
     * A null object changes nothing. A non-null one reassigns all seven fields in order, so fields
     * missing from the JSON are reset to "" instead of keeping earlier values.
     */
    private static void readFields(AppMonitorConfig appMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        appMonitorConfig.appId = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 57));
        // optString returns "null" for a JSON null; this check and the six like it convert that
        // text to "".
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appId)) {
            appMonitorConfig.appId = "";
        }
        appMonitorConfig.appName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appName)) {
            appMonitorConfig.appName = "";
        }
        appMonitorConfig.appVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.appVersion)) {
            appMonitorConfig.appVersion = "";
        }
        appMonitorConfig.channel = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.channel)) {
            appMonitorConfig.channel = "";
        }
        appMonitorConfig.token = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.token)) {
            appMonitorConfig.token = "";
        }
        appMonitorConfig.endpoint = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.endpoint)) {
            appMonitorConfig.endpoint = "";
        }
        appMonitorConfig.secret = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(appMonitorConfig.secret)) {
            appMonitorConfig.secret = "";
        }
    }

    /**
     * Reuses the caller's object when one is given and returns the same instance, so keys already
     * present and not touched here remain. Example: appId "123" and channel "store" set, with the
     * others empty, give an object with exactly two keys.
     */
    private static JSONObject writeFields(AppMonitorConfig appMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appMonitorConfig.appId;
        // Null and empty values are both skipped, so clearing a field to "" removes it from the
        // output.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 162), appMonitorConfig.appId);
        }
        String str2 = appMonitorConfig.appName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 94), appMonitorConfig.appName);
        }
        String str3 = appMonitorConfig.appVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 205), appMonitorConfig.appVersion);
        }
        String str4 = appMonitorConfig.channel;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 16), appMonitorConfig.channel);
        }
        String str5 = appMonitorConfig.token;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 199), appMonitorConfig.token);
        }
        String str6 = appMonitorConfig.endpoint;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 144), appMonitorConfig.endpoint);
        }
        String str7 = appMonitorConfig.secret;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 112), appMonitorConfig.secret);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of another type makes this cast throw ClassCastException.
        readFields((AppMonitorConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AppMonitorConfig) model, jSONObject);
    }
}
