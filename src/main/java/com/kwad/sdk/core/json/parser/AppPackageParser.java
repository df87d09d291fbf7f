/*
 * Maps the download package description held in PackageInfo2 to and from JSON: six string fields,
 * two int fields and one boolean flag. parseJson and toJson only cast the model and delegate to
 * the static helpers, which share no state and can be called in any order. Parsing normalises
 * absent or null strings to the empty string, and building leaves out empty strings, zero ints and
 * a false flag, so an object holding only those defaults adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.download.model.PackageInfo2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AppPackageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((PackageInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((PackageInfo2) jsonModel, json);
    }

    /**
     * A null json leaves every field as it was instead of resetting it.
     */
    private static void parseFields(PackageInfo2 packageInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key but the text "null" for a JSON null value; the
        // check below turns that into "", and it also clears a real string value of "null".
        packageInfo2.appId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(packageInfo2.appId)) {
            packageInfo2.appId = "";
        }
        packageInfo2.apkMd5 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(packageInfo2.apkMd5)) {
            packageInfo2.apkMd5 = "";
        }
        packageInfo2.savePath = json.optString(StringDecryptKt.decryptString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(packageInfo2.savePath)) {
            packageInfo2.savePath = "";
        }
        packageInfo2.packageUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(packageInfo2.packageUrl)) {
            packageInfo2.packageUrl = "";
        }
        packageInfo2.version = json.optString(StringDecryptKt.decryptString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(packageInfo2.version)) {
            packageInfo2.version = "";
        }
        packageInfo2.packageName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(packageInfo2.packageName)) {
            packageInfo2.packageName = "";
        }
        // optInt and optBoolean fall back to 0 and false when the key is missing or the value
        // cannot be converted, so a value of "abc" gives loadType 0.
        packageInfo2.loadType = json.optInt(StringDecoder.decryptString(new byte[]{}, 137));
        packageInfo2.packageType =
                json.optInt(StringDecoder.decryptString(new byte[]{}, 42));
        packageInfo2.completed = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 67));
    }

    /**
     * Each field is written only when it differs from the default that parseFields produces for a
     * missing key; for example packageType 0 and completed false add no keys, while loadType 2
     * adds one.
     */
    private static JSONObject buildJson(PackageInfo2 packageInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appId = packageInfo2.appId;
        // Null and empty strings are treated alike and skipped.
        if (!(appId == null || appId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 234), packageInfo2.appId);
        }
        String apkMd5 = packageInfo2.apkMd5;
        if (!(apkMd5 == null || apkMd5.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 18), packageInfo2.apkMd5);
        }
        String savePath = packageInfo2.savePath;
        if (!(savePath == null || savePath.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), packageInfo2.savePath);
        }
        String packageUrl = packageInfo2.packageUrl;
        if (!(packageUrl == null || packageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 153), packageInfo2.packageUrl);
        }
        String version = packageInfo2.version;
        if (!(version == null || version.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 238), packageInfo2.version);
        }
        String packageName = packageInfo2.packageName;
        if (!(packageName == null || packageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 173), packageInfo2.packageName);
        }
        int loadType = packageInfo2.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 98), loadType);
        }
        int packageType = packageInfo2.packageType;
        if (packageType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 182), packageType);
        }
        if (packageInfo2.completed) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 103), packageInfo2.completed);
        }
        return json;
    }
}
