/*
 * Maps the integer status and progress of a DownloadStatus to and from JSON. parseJson and toJson
 * cast the model and delegate to static helpers. Reading uses optInt, which gives 0 when a key is
 * absent or not numeric, and writing skips either value when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((DownloadStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillJson((DownloadStatus) jsonModel, jSONObject);
    }

    private static void parseFields(DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadStatus.status = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 188));
        downloadStatus.progress = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
    }

    private static JSONObject fillJson(DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset. A progress of 0 produces no key, so a consumer sees it as
        // absent, and reading that output back gives 0 again through optInt.
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 7), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 59), downloadStatus.progress);
        }
        return jSONObject;
    }
}
