/*
 * Carries a download progress snapshot, percent, status, total and received bytes, and speed,
 * between DownloadProgress and JSON. The overrides cast the JsonModel to DownloadProgress and call
 * the private static methods; toJson emits only non-zero fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser {
    private static void parseJson(DownloadProgress downloadProgress, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, when the key is missing or not numeric, so percent and
        // speed can parse as NaN while the int and long fields fall back to 0.
        downloadProgress.percent = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{}, 56));
        downloadProgress.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 162));
        downloadProgress.totalBytes = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 51));
        downloadProgress.soFarBytes = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 92));
        downloadProgress.speed = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{}, 12));
    }

    private static JSONObject toJson(DownloadProgress downloadProgress, JSONObject jsonObject) {
        // A null target gets a new JSONObject; a given one is filled in place and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only an exact 0.0 is skipped; a NaN left by parsing compares unequal to 0.0 and reaches
        // putValue.
        if (downloadProgress.percent != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 183), downloadProgress.percent);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 32), downloadProgress.status);
        }
        // totalBytes and soFarBytes are each tested on their own, so a progress of 0 out of 500
        // writes totalBytes only.
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 129), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 154), downloadProgress.soFarBytes);
        }
        if (downloadProgress.speed != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 108), downloadProgress.speed);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((DownloadProgress) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DownloadProgress) model, jsonObject);
    }
}
