/*
 * Maps a DownloadParams object to and from a flat org.json JSONObject, one key per field. The keys
 * are not written as literals. Each one is the result of a StringDecoder.decode or
 * StringDecryptKt.decryptString call, made fresh every time a field is read or written. parseJson
 * and toJson are the JsonParser entry points. They cast the model and pass it to readFromJson or
 * writeToJson, which hold all the field logic and share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadParamsJsonParser implements JsonParser {
    /**
     * Overwrites every listed field from json. A key that is absent falls back to the org.json opt
     * defaults: "" for strings, 0 for numbers and false for booleans. A null json returns at once
     * and leaves the object as it was.
     */
    private static void readFromJson(DownloadParams downLoadParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for JSON null values; store those as empty strings
        downLoadParams.mDownloadid = json.optString(StringDecoder.decode(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(downLoadParams.mDownloadid)) {
            downLoadParams.mDownloadid = "";
        }
        downLoadParams.mAppName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(downLoadParams.mAppName)) {
            downLoadParams.mAppName = "";
        }
        downLoadParams.mPkgname = json.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(downLoadParams.mPkgname)) {
            downLoadParams.mPkgname = "";
        }
        downLoadParams.mVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(downLoadParams.mVersion)) {
            downLoadParams.mVersion = "";
        }
        downLoadParams.mVersionCode = json.optString(StringDecoder.decode(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(downLoadParams.mVersionCode)) {
            downLoadParams.mVersionCode = "";
        }
        // optLong gives 0 when the key is missing or its value can't be read as a number. The
        // field is a primitive, so it gets no "null" text check.
        downLoadParams.mAppSize = json.optLong(StringDecoder.decode(new byte[]{}, 198));
        downLoadParams.mFileMd5 = json.optString(StringDecryptKt.decryptString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(downLoadParams.mFileMd5)) {
            downLoadParams.mFileMd5 = "";
        }
        downLoadParams.mFileUrl = json.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(downLoadParams.mFileUrl)) {
            downLoadParams.mFileUrl = "";
        }
        downLoadParams.mAppIcon = json.optString(StringDecoder.decode(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(downLoadParams.mAppIcon)) {
            downLoadParams.mAppIcon = "";
        }
        downLoadParams.mShortDesc = json.optString(StringDecryptKt.decryptString(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(downLoadParams.mShortDesc)) {
            downLoadParams.mShortDesc = "";
        }
        // Like the size, a missing or non-numeric task id becomes 0.
        downLoadParams.mTaskId = json.optInt(StringDecoder.decode(new byte[]{}, 131));
        // filePath gets the same "null" to empty-string step as the other text fields.
        downLoadParams.filePath = json.optString(StringDecryptKt.decryptString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(downLoadParams.filePath)) {
            downLoadParams.filePath = "";
        }
        // The two flags become false when their keys are missing; downloadPlace falls back to 0
        // the same way.
        downLoadParams.requestInstallPermission = json.optBoolean(StringDecoder.decode(new byte[]{}, 140));
        downLoadParams.downloadEnablePause = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 210));
        downLoadParams.downloadPlace = json.optInt(StringDecoder.decode(new byte[]{}, 220));
    }

    /**
     * Adds fields to the caller's json when one is given and returns that same instance. Only a
     * null argument gets a new JSONObject. Any keys already in the object stay unless a field
     * below writes over them.
     */
    private static JSONObject writeToJson(DownloadParams downLoadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A string field is written only when it is neither null nor "". For example, mDownloadid
        // "" adds no entry, while "a1" adds one under the key from the decode call.
        if (downLoadParams.mDownloadid != null && !downLoadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 104), downLoadParams.mDownloadid);
        }
        if (downLoadParams.mAppName != null && !downLoadParams.mAppName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 66), downLoadParams.mAppName);
        }
        if (downLoadParams.mPkgname != null && !downLoadParams.mPkgname.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 158), downLoadParams.mPkgname);
        }
        if (downLoadParams.mVersion != null && !downLoadParams.mVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 106), downLoadParams.mVersion);
        }
        if (downLoadParams.mVersionCode != null && !downLoadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 14), downLoadParams.mVersionCode);
        }
        // A size of 0 is skipped. That matches the 0 that optLong returns for a missing key, so
        // leaving out a default value loses nothing when it is read back.
        if (downLoadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), downLoadParams.mAppSize);
        }
        if (downLoadParams.mFileMd5 != null && !downLoadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), downLoadParams.mFileMd5);
        }
        if (downLoadParams.mFileUrl != null && !downLoadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 120), downLoadParams.mFileUrl);
        }
        if (downLoadParams.mAppIcon != null && !downLoadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 13), downLoadParams.mAppIcon);
        }
        if (downLoadParams.mShortDesc != null && !downLoadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 65), downLoadParams.mShortDesc);
        }
        // A task id of 0 is treated as unset and left out.
        if (downLoadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 109), downLoadParams.mTaskId);
        }
        if (downLoadParams.filePath != null && !downLoadParams.filePath.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 131), downLoadParams.filePath);
        }
        // Only true flags are written. A false flag adds no key, which matches the false that
        // optBoolean returns when the key is missing.
        if (downLoadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), downLoadParams.requestInstallPermission);
        }
        if (downLoadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), downLoadParams.downloadEnablePause);
        }
        // downloadPlace is written only when it is not 0; either way the same json object comes
        // back.
        if (downLoadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), downLoadParams.downloadPlace);
            return json;
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be a DownloadParams, or the cast throws ClassCastException. A null json
        // leaves the model unchanged.
        readFromJson((DownloadParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Uses the same cast as parseJson and returns whatever writeToJson built. That is never
        // null: either the caller's object or a new one.
        return writeToJson((DownloadParams) model, json);
    }
}
