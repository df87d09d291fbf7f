/*
 * Converts a WebViewPageParam to and from JSON: an int code, a string message and a nested
 * WebViewPageInfo object. Reading hands the nested object to WebViewPageInfo.parseJson, and
 * writing hands it to JsonUtils.putJsonModel, so that type controls its own fields. Scalar fields
 * follow the usual rule: missing values read as 0 or "", and only non-zero or non-empty values are
 * written.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.card.WebViewPageInfo;
import com.kwad.sdk.core.webview.handler.card.WebViewPageParam;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewPageJsonConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        applyWebViewPageJson((WebViewPageParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildWebViewPageJson((WebViewPageParam) model, jsonObject);
    }

    private static void applyWebViewPageJson(WebViewPageParam webViewPageParam, JSONObject jSONObject) {
        if (jSONObject != null) {
            webViewPageParam.code = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 151));
            webViewPageParam.message = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 165));
            if (JSONObject.NULL.toString().equals(webViewPageParam.message)) {
                webViewPageParam.message = "";
            }
            // A new WebViewPageInfo replaces any earlier one on every parse, even when the nested
            // key is absent; in that case optJSONObject passes null to its parseJson.
            webViewPageParam.pageInfo = new WebViewPageInfo();
            webViewPageParam.pageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 92)));
        }
    }

    private static JSONObject buildWebViewPageJson(WebViewPageParam webViewPageParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A code of 0 is left out, and parsing restores 0 when the key is missing.
        if (webViewPageParam.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 210), webViewPageParam.code);
        }
        String str = webViewPageParam.message;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 251), webViewPageParam.message);
        }
        // Unlike code and message, the page info has no emptiness check here, so any skipping of a
        // null or empty value is left to putJsonModel.
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 53), webViewPageParam.pageInfo);
        return jSONObject;
    }
}
