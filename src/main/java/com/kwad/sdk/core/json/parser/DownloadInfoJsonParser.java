/*
 * Serializes a download record to JSON and back: status and error codes as ints, URL, file path,
 * id, package and app names as strings, and byte count and times as longs. The JsonParser
 * overrides cast the generic model to DownloadInfo and call the private static pair. parseJson
 * reads every field whenever a source object is given, while toJson writes a field only when it
 * differs from its default, 0 or an empty string, so the output stays sparse and an omitted field
 * reads back as that same default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.a.DownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadInfoJsonParser implements JsonParser {
    private static void parseJson(DownloadInfo downloadInfo, JSONObject jsonObject) {
        // A null source returns at once and leaves the earlier field values in place.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or the value cannot be converted, so
        // a bad status reads as 0 rather than failing; numeric strings such as "3" are coerced.
        downloadInfo.status = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 251));
        downloadInfo.url = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 33));
        // "null" here is the text optString produces for a JSON null; mapping it to "" makes it
        // match a missing key.
        if (JSONObject.NULL.toString().equals(downloadInfo.url)) {
            downloadInfo.url = "";
        }
        downloadInfo.filePath = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(downloadInfo.filePath)) {
            downloadInfo.filePath = "";
        }
        downloadInfo.downloadId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(downloadInfo.downloadId)) {
            downloadInfo.downloadId = "";
        }
        downloadInfo.packageName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(downloadInfo.packageName)) {
            downloadInfo.packageName = "";
        }
        downloadInfo.appName = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(downloadInfo.appName)) {
            downloadInfo.appName = "";
        }
        downloadInfo.totalBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 116));
        downloadInfo.downloadTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 59));
        downloadInfo.startTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 217));
        downloadInfo.errorCode = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 173));
        downloadInfo.extraCode = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 62));
    }

    private static JSONObject toJson(DownloadInfo downloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // When the caller passes an object, the keys are merged into it and that object is
            // returned; otherwise a fresh one is built.
            jsonObject = new JSONObject();
        }
        // A status of 0 cannot be told apart from an unset one and is left out; for example,
        // status 0 with url "a" writes only the url key.
        if (downloadInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 19), downloadInfo.status);
        }
        if (downloadInfo.url != null && !downloadInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 242), downloadInfo.url);
        }
        if (downloadInfo.filePath != null && !downloadInfo.filePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 127), downloadInfo.filePath);
        }
        if (downloadInfo.downloadId != null && !downloadInfo.downloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 108), downloadInfo.downloadId);
        }
        if (downloadInfo.packageName != null && !downloadInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 219), downloadInfo.packageName);
        }
        if (downloadInfo.appName != null && !downloadInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 170), downloadInfo.appName);
        }
        // Longs are compared to 0, so a totalBytes or startTime of 0 is dropped the same way.
        if (downloadInfo.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 183), downloadInfo.totalBytes);
        }
        if (downloadInfo.downloadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 20), downloadInfo.downloadTime);
        }
        if (downloadInfo.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 10), downloadInfo.startTime);
        }
        if (downloadInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 163), downloadInfo.errorCode);
        }
        if (downloadInfo.extraCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 157), downloadInfo.extraCode);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((DownloadInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DownloadInfo) model, jsonObject);
    }
}
