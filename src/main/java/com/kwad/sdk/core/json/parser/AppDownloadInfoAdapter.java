/*
 * Converts an app download description between a JSONObject and an AppDownloadInfo model, in both
 * directions. parseJson and toJson only cast the model and hand it to the private static
 * readFields and writeFields, which do the field-by-field work. Each JSON key is produced at run
 * time by a StringDecoder.decode or StringDecryptKt.decryptString call rather than written as a
 * literal. Reading assigns every field, using org.json defaults for absent keys. Writing skips
 * fields left at 0, false, null or empty, so a skipped key reads back as 0, false or an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AppDownloadInfoAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel appDownloadInfo, JSONObject jsonObject) {
        // The cast throws ClassCastException for a model of any other type. A null model fails
        // with NullPointerException at the first assignment in readFields, unless jsonObject is
        // also null.
        AppDownloadInfoAdapter.readFields((AppDownloadInfo) appDownloadInfo, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel appDownloadInfo, JSONObject jsonObject) {
        return AppDownloadInfoAdapter.writeFields((AppDownloadInfo) appDownloadInfo, jsonObject);
    }

    private static void readFields(AppDownloadInfo appDownloadInfo, JSONObject jsonObject) {
        // A null source leaves the model untouched rather than resetting its fields to defaults.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, so
        // absent numeric fields such as type, versionCode and status become 0.
        appDownloadInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 191));
        // optString returns an empty string for a missing key, so no string field read here is
        // ever null.
        appDownloadInfo.appName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 40));
        // optString yields the text "null" for an explicit JSON null
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appName)) {
            appDownloadInfo.appName = "";
        }
        appDownloadInfo.pkgName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.pkgName)) {
            appDownloadInfo.pkgName = "";
        }
        appDownloadInfo.version = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.version)) {
            appDownloadInfo.version = "";
        }
        appDownloadInfo.versionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 248));
        appDownloadInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 76));
        appDownloadInfo.md5 = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.md5)) {
            appDownloadInfo.md5 = "";
        }
        appDownloadInfo.url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.url)) {
            appDownloadInfo.url = "";
        }
        appDownloadInfo.extraUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.extraUrl)) {
            appDownloadInfo.extraUrl = "";
        }
        appDownloadInfo.icon = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.icon)) {
            appDownloadInfo.icon = "";
        }
        appDownloadInfo.sizeText = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.sizeText)) {
            appDownloadInfo.sizeText = "";
        }
        appDownloadInfo.appId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appId)) {
            appDownloadInfo.appId = "";
        }
        appDownloadInfo.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.extra)) {
            appDownloadInfo.extra = "";
        }
        // optBoolean gives false for a missing key, or for a value that is neither a boolean nor
        // the text true or false.
        appDownloadInfo.autoInstall = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 217));
        appDownloadInfo.autoOpen = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 150));
        appDownloadInfo.showProgress = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 227));
    }

    private static JSONObject writeFields(AppDownloadInfo appDownloadInfo, JSONObject jsonObject) {
        // With a null target the method builds and returns a fresh object; otherwise it fills the
        // caller's object and returns that same object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and not written. For example, type 0 leaves no key, and optInt
        // reads an absent key back as 0.
        if (appDownloadInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 123), appDownloadInfo.type);
        }
        // Strings are written only when non-null and non-empty, so the empty strings that
        // readFields substitutes for JSON null are not written back.
        if (appDownloadInfo.appName != null && !appDownloadInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 7), appDownloadInfo.appName);
        }
        if (appDownloadInfo.pkgName != null && !appDownloadInfo.pkgName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 170), appDownloadInfo.pkgName);
        }
        if (appDownloadInfo.version != null && !appDownloadInfo.version.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 82), appDownloadInfo.version);
        }
        if (appDownloadInfo.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 251), appDownloadInfo.versionCode);
        }
        if (appDownloadInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 123), appDownloadInfo.status);
        }
        if (appDownloadInfo.md5 != null && !appDownloadInfo.md5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 107), appDownloadInfo.md5);
        }
        if (appDownloadInfo.url != null && !appDownloadInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 76), appDownloadInfo.url);
        }
        if (appDownloadInfo.extraUrl != null && !appDownloadInfo.extraUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), appDownloadInfo.extraUrl);
        }
        if (appDownloadInfo.icon != null && !appDownloadInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 255), appDownloadInfo.icon);
        }
        if (appDownloadInfo.sizeText != null && !appDownloadInfo.sizeText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), appDownloadInfo.sizeText);
        }
        if (appDownloadInfo.appId != null && !appDownloadInfo.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 0), appDownloadInfo.appId);
        }
        if (appDownloadInfo.extra != null && !appDownloadInfo.extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 124), appDownloadInfo.extra);
        }
        // Booleans are written only when true. False is represented by an absent key, which
        // optBoolean reads as false.
        if (appDownloadInfo.autoInstall) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), appDownloadInfo.autoInstall);
        }
        if (appDownloadInfo.autoOpen) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 237), appDownloadInfo.autoOpen);
        }
        if (appDownloadInfo.showProgress) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 33), appDownloadInfo.showProgress);
        }
        // Returns the object that was passed in, or the new one created above.
        return jsonObject;
    }
}
