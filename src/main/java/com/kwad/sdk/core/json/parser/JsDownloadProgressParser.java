/*
 * Converts a DownloadProgressHandler.Progress to and from a JSONObject, covering its progress
 * value, status, total and received byte counts, and rate. parseJson and toJson cast the JsonModel
 * and delegate to the private static helpers. Reading replaces all five fields when an object is
 * given, and writing emits only the fields that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JsDownloadProgressParser implements JsonParser {
    /**
     * A null object keeps the current values. Otherwise each field takes its JSON value or the
     * optXxx default for a missing key.
     */
    private static void readFromJson(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Progress downloadProgress, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN, not 0, when progress is absent or not numeric, and the same holds
        // for rate below.
        downloadProgress.progress = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 74));
        downloadProgress.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 251));
        // Byte counts are read as long, so sizes above the int limit of about 2 GB keep their
        // value, and missing keys give 0.
        downloadProgress.totalBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 211));
        downloadProgress.soFarBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 244));
        downloadProgress.rate = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 253));
    }

    /**
     * Fills the given object, or a newly created one, and returns it, skipping every field whose
     * value is 0.
     */
    private static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Progress downloadProgress, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // NaN from an absent key and any negative value both pass this check, while only 0.0 and
        // -0.0 are skipped.
        if (downloadProgress.progress != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 140), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), downloadProgress.soFarBytes);
        }
        if (downloadProgress.rate != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 4), downloadProgress.rate);
        }
        return jsonObject;
    }

    /**
     * Any model other than DownloadProgressHandler.Progress makes this cast throw
     * ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Progress) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Progress) jsonModel, jsonObject);
    }
}
