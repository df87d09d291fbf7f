/*
 * Maps an AppInfoParams object to and from a flat JSONObject of SDK, app, device, locale and
 * screen fields, so that it can be passed around as JSON. parseJson and toJson are the JsonParser
 * entry points; each casts the generic model and hands it to a private static reader or writer
 * that handles one field at a time. Reading fills every field, falling back to an empty string or
 * 0 for keys that are absent, while writing leaves out fields that still hold those empty values.
 * Field keys are not literals here but come from runtime calls to StringDecryptKt.decryptString
 * and StringDecoder.decodeString. The class keeps no state between calls, so one instance can
 * serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AppInfoJsHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed, so the caller
        // must pair this parser with AppInfoParams.
        readAppInfo((AppInfoParams) model, jSONObject) ;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // Returns the same object it was given when that is non-null, so callers can merge these
        // fields into an existing JSON payload; otherwise it returns a fresh object.
        return writeAppInfo((AppInfoParams) model, jSONObject) ;
    }

    /**
     * Overwrites every field of appInfoParams in place rather than building a new object, so
     * values already set are replaced even when their key is missing from the JSON.
     */
    private static void readAppInfo(AppInfoParams appInfoParams, JSONObject jSONObject) {
        // A null source leaves the model untouched, and no field is reset in that case.
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string when the key is absent.
        appInfoParams.sdkVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 179));
        // A JSON null comes back from optString as the text of JSONObject.NULL rather than as a
        // Java null, so it is turned into an empty string here. A value that was JSON null
        // therefore ends up as "", the same as a missing key. The same guard follows each string
        // field below.
        if (JSONObject.NULL.toString().equals(appInfoParams.sdkVersion)) {
            appInfoParams.sdkVersion = "";
        }
        // optInt gives 0 for a missing key or a value that cannot be read as a number, and it
        // converts a numeric string, so "12" reads as 12.
        appInfoParams.sdkVersionCode = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 163));
        appInfoParams.sdkApiVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(appInfoParams.sdkApiVersion)) {
            appInfoParams.sdkApiVersion = "";
        }
        appInfoParams.sdkApiVersionCode = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 141));
        appInfoParams.sdkType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 220));
        appInfoParams.appVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(appInfoParams.appVersion)) {
            appInfoParams.appVersion = "";
        }
        appInfoParams.appName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(appInfoParams.appName)) {
            appInfoParams.appName = "";
        }
        appInfoParams.appId = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(appInfoParams.appId)) {
            appInfoParams.appId = "";
        }
        appInfoParams.networkType = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(appInfoParams.networkType)) {
            appInfoParams.networkType = "";
        }
        appInfoParams.manufacturer = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(appInfoParams.manufacturer)) {
            appInfoParams.manufacturer = "";
        }
        appInfoParams.model = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(appInfoParams.model)) {
            appInfoParams.model = "";
        }
        appInfoParams.deviceBrand = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(appInfoParams.deviceBrand)) {
            appInfoParams.deviceBrand = "";
        }
        appInfoParams.osType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 223));
        appInfoParams.systemVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(appInfoParams.systemVersion)) {
            appInfoParams.systemVersion = "";
        }
        appInfoParams.osApi = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 229));
        appInfoParams.language = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(appInfoParams.language)) {
            appInfoParams.language = "";
        }
        appInfoParams.locale = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(appInfoParams.locale)) {
            appInfoParams.locale = "";
        }
        appInfoParams.screenWidth = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 80));
        appInfoParams.screenHeight = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 244));
        appInfoParams.statusBarHeight = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 141));
        appInfoParams.titleBarHeight = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 188));
    }

    /**
     * Builds the JSON form by skipping default values. String fields are written only when they
     * are non-null and non-empty, and int fields only when they are non-zero, so an empty model
     * adds nothing to the object.
     */
    private static JSONObject writeAppInfo(AppInfoParams appInfoParams, JSONObject jSONObject) {
        // Allocating here lets callers pass null and still get a result; a non-null argument is
        // filled and returned as is.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Leaving empty strings out loses nothing for a reader that uses optString, which returns
        // "" for a missing key anyway.
        if (appInfoParams.sdkVersion != null && !appInfoParams.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 16), appInfoParams.sdkVersion);
        }
        // A real value of 0 cannot be told apart from an unset one: it is omitted, and optInt
        // reads a missing key back as 0.
        if (appInfoParams.sdkVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 244), appInfoParams.sdkVersionCode);
        }
        if (appInfoParams.sdkApiVersion != null && !appInfoParams.sdkApiVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 112), appInfoParams.sdkApiVersion);
        }
        if (appInfoParams.sdkApiVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 39), appInfoParams.sdkApiVersionCode);
        }
        if (appInfoParams.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 239), appInfoParams.sdkType);
        }
        if (appInfoParams.appVersion != null && !appInfoParams.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 135), appInfoParams.appVersion);
        }
        if (appInfoParams.appName != null && !appInfoParams.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 114), appInfoParams.appName);
        }
        if (appInfoParams.appId != null && !appInfoParams.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 54), appInfoParams.appId);
        }
        if (appInfoParams.networkType != null && !appInfoParams.networkType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 177), appInfoParams.networkType);
        }
        if (appInfoParams.manufacturer != null && !appInfoParams.manufacturer.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 87), appInfoParams.manufacturer);
        }
        if (appInfoParams.model != null && !appInfoParams.model.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 52), appInfoParams.model);
        }
        if (appInfoParams.deviceBrand != null && !appInfoParams.deviceBrand.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 192), appInfoParams.deviceBrand);
        }
        if (appInfoParams.osType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 118), appInfoParams.osType);
        }
        if (appInfoParams.systemVersion != null && !appInfoParams.systemVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 159), appInfoParams.systemVersion);
        }
        if (appInfoParams.osApi != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 199), appInfoParams.osApi);
        }
        if (appInfoParams.language != null && !appInfoParams.language.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 215), appInfoParams.language);
        }
        if (appInfoParams.locale != null && !appInfoParams.locale.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 226), appInfoParams.locale);
        }
        if (appInfoParams.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 172), appInfoParams.screenWidth);
        }
        if (appInfoParams.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 180), appInfoParams.screenHeight);
        }
        if (appInfoParams.statusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 162), appInfoParams.statusBarHeight);
        }
        if (appInfoParams.titleBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 133), appInfoParams.titleBarHeight);
        }
        // When an object was passed in, the returned object is that same argument, not a copy.
        return jSONObject;
    }
}
