/*
 * Maps an app and device description (SDK and API versions, app identity, device hardware and
 * identifiers, screen metrics and SDK flavor) between AppInfoHandler.AppInfo fields and a
 * JSONObject. parseJson and toJson are the JsonParser entry points: each casts the generic model
 * and passes it to one private static worker, and the two workers share no state. Reading fills
 * every field in a fixed order, and missing keys produce the org.json defaults. Writing skips any
 * field that still holds its default, so a freshly built or partly filled model yields a sparse
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes {@link AppInfoHandler.AppInfo} fields from and to JSON.
 * A literal "null" string is read as empty; empty strings, zero numbers and false flags are not written.
 */
public final class AppInfoJsonParser implements JsonParser {
    /**
     * The cast runs before any JSON is touched, so passing a JsonModel that is not an AppInfo
     * fails with ClassCastException and the object is left unread.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAppInfo((AppInfoHandler.AppInfo) model, json);
    }

    /**
     * The same cast rule applies here. The result is the object passed in, or a new one when json
     * is null, so a caller can either merge into an existing object or build a fresh one.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return appInfoToJson((AppInfoHandler.AppInfo) model, json);
    }

    /**
     * Every field is overwritten, not only the keys that are present. A missing key sets strings
     * to empty, numbers to 0 and the flag to false, because those are what optString, optInt and
     * optBoolean return as defaults.
     */
    private static void parseAppInfo(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // A null object returns at once and leaves the model's current values untouched, unlike an
        // empty object, which resets every field to its default.
        if (json == null) {
            return;
        }
        appInfo.sdkVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 120));
        // optString can return the literal text "null" for a JSON null value, so that text is
        // mapped to empty here. The same check follows every string field below.
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt converts numbers and numeric strings through an int conversion and truncates
        // fractions, so 7.9 reads as 7. Anything else reads as 0, which means a stored 0 and a
        // missing key look the same.
        appInfo.sdkVersionCode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 88));
        appInfo.platform = json.optString(StringDecoder.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(appInfo.platform)) {
            appInfo.platform = "";
        }
        appInfo.apiVersion = json.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(appInfo.apiVersion)) {
            appInfo.apiVersion = "";
        }
        appInfo.apiVersionCode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 53));
        appInfo.sdkType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 111));
        appInfo.appVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.sessionTag = json.optString(StringDecoder.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(appInfo.sessionTag)) {
            appInfo.sessionTag = "";
        }
        appInfo.uuid = json.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(appInfo.uuid)) {
            appInfo.uuid = "";
        }
        appInfo.deviceIdentity = json.optString(StringDecryptKt.decryptString(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(appInfo.deviceIdentity)) {
            appInfo.deviceIdentity = "";
        }
        appInfo.connectionType = json.optString(StringDecryptKt.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(appInfo.connectionType)) {
            appInfo.connectionType = "";
        }
        appInfo.brand = json.optString(StringDecryptKt.decryptString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(appInfo.brand)) {
            appInfo.brand = "";
        }
        appInfo.model = json.optString(StringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.manufacturer = json.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(appInfo.manufacturer)) {
            appInfo.manufacturer = "";
        }
        appInfo.osType = json.optInt(StringDecoder.decode(new byte[]{}, 208));
        appInfo.osVersion = json.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        // A number outside the int range is narrowed by optInt's int conversion rather than
        // rejected.
        appInfo.ramSize = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 59));
        appInfo.language = json.optString(StringDecryptKt.decryptString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        appInfo.deviceId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        // optBoolean accepts a boolean or the strings true or false in any case. Any other value,
        // including a missing key, reads as false.
        appInfo.adTrackingEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 52));
        // Width and height are read independently, so a JSON object holding only one of them
        // leaves the other at 0.
        appInfo.screenWidth = json.optInt(StringDecoder.decode(new byte[]{}, 230));
        appInfo.screenHeight = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 193));
        appInfo.mac = json.optString(StringDecryptKt.decryptString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(appInfo.mac)) {
            appInfo.mac = "";
        }
        appInfo.oaid = json.optString(StringDecryptKt.decryptString(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
            appInfo.oaid = "";
        }
        appInfo.imei = json.optString(StringDecoder.decode(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(appInfo.imei)) {
            appInfo.imei = "";
        }
        appInfo.androidId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(appInfo.androidId)) {
            appInfo.androidId = "";
        }
        appInfo.statusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 94));
        appInfo.defaultPadding = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 86));
        appInfo.sdkFlavor = json.optString(StringDecryptKt.decryptString(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(appInfo.sdkFlavor)) {
            appInfo.sdkFlavor = "";
        }
    }

    /**
     * When the caller supplies an object, keys that this method does not write are left as they
     * were. The same object is returned so calls can be chained.
     */
    private static JSONObject appInfoToJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and empty strings are left out. After a parse and write, an absent key, a JSON
        // null and an empty string therefore all end up as an absent key.
        if (!(appInfo.sdkVersion == null || appInfo.sdkVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 87), appInfo.sdkVersion);
        }
        // 0 is treated as unset and omitted, so a genuine value of 0 is never written. The same
        // rule applies to every int field below.
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), appInfo.sdkVersionCode);
        }
        if (!(appInfo.platform == null || appInfo.platform.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 217), appInfo.platform);
        }
        if (!(appInfo.apiVersion == null || appInfo.apiVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), appInfo.apiVersion);
        }
        if (appInfo.apiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), appInfo.apiVersionCode);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 222), appInfo.sdkType);
        }
        if (!(appInfo.appVersion == null || appInfo.appVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), appInfo.appVersion);
        }
        if (!(appInfo.appName == null || appInfo.appName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), appInfo.appName);
        }
        if (!(appInfo.appId == null || appInfo.appId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 104), appInfo.appId);
        }
        if (!(appInfo.sessionTag == null || appInfo.sessionTag.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 115), appInfo.sessionTag);
        }
        if (!(appInfo.uuid == null || appInfo.uuid.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 208), appInfo.uuid);
        }
        if (!(appInfo.deviceIdentity == null || appInfo.deviceIdentity.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), appInfo.deviceIdentity);
        }
        if (!(appInfo.connectionType == null || appInfo.connectionType.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 132), appInfo.connectionType);
        }
        if (!(appInfo.brand == null || appInfo.brand.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), appInfo.brand);
        }
        if (!(appInfo.model == null || appInfo.model.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), appInfo.model);
        }
        if (!(appInfo.manufacturer == null || appInfo.manufacturer.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), appInfo.manufacturer);
        }
        if (appInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 139), appInfo.osType);
        }
        if (!(appInfo.osVersion == null || appInfo.osVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 198), appInfo.osVersion);
        }
        if (appInfo.ramSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 107), appInfo.ramSize);
        }
        if (!(appInfo.language == null || appInfo.language.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), appInfo.language);
        }
        if (!(appInfo.locale == null || appInfo.locale.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 154), appInfo.locale);
        }
        if (!(appInfo.deviceId == null || appInfo.deviceId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 252), appInfo.deviceId);
        }
        // Only true is written. False is treated as the default and left out, like zeros and empty
        // strings.
        if (appInfo.adTrackingEnabled) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 89), appInfo.adTrackingEnabled);
        }
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 149), appInfo.screenWidth);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 120), appInfo.screenHeight);
        }
        if (!(appInfo.mac == null || appInfo.mac.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 90), appInfo.mac);
        }
        if (!(appInfo.oaid == null || appInfo.oaid.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), appInfo.oaid);
        }
        if (!(appInfo.imei == null || appInfo.imei.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 14), appInfo.imei);
        }
        if (!(appInfo.androidId == null || appInfo.androidId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 158), appInfo.androidId);
        }
        // Status bar height and default padding follow the zero-skip rule too, so a layout value
        // of 0 is absent from the output.
        if (appInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 221), appInfo.statusBarHeight);
        }
        if (appInfo.defaultPadding != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 163), appInfo.defaultPadding);
        }
        if (!(appInfo.sdkFlavor == null || appInfo.sdkFlavor.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 237), appInfo.sdkFlavor);
        }
        // The object is returned even when nothing was written. For example, an all-default model
        // with json null yields a new empty object.
        return json;
    }
}
