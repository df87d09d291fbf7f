/*
 * Converts an AdInfo.UnDownloadConf, whose only handled field is a nested
 * AdInfo.UnDownloadRegionConf. Reading parses the nested JSON object into a fresh region model,
 * and writing hands the region model back to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class UnDownloadConfAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel unDownloadConf, JSONObject jsonObject) {
        readFields((AdInfo.UnDownloadConf) unDownloadConf, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel unDownloadConf, JSONObject jsonObject) {
        return writeFields((AdInfo.UnDownloadConf) unDownloadConf, jsonObject);
    }

    private static void readFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new region object is created on every read, replacing any existing one, even when the
        // nested key is absent.
        unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        // optJSONObject yields null when the key is missing or does not hold an object, and that
        // null is passed on to the region model's own parseJson.
        unDownloadConf.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 140)));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is handed to putJsonModel with no null check here, unlike the guarded
        // scalar fields in the other adapters.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 7), unDownloadConf.unDownloadRegionConf);
        return jsonObject;
    }
}
