/*
 * Converts the parameter object of a JavaScript ad-status handler to and from JSON. The object
 * holds three string fields. Parsing turns a missing key or a JSON null into "", and building
 * writes only the fields that are non-null and non-empty. As a result, a round trip keeps every
 * string and leaves empty ones absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAdStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewParamsJsonAdapter implements JsonParser {
    private static void parseWebViewParams(JsAdStatusHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null source leaves all three fields as they were.
            return;
        }
        params.primaryValue = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 20));
        // optString gives the text "null" for a JSON null, and the text is replaced with "". A
        // missing key already yields "".
        if (JSONObject.NULL.toString().equals(params.primaryValue)) {
            params.primaryValue = "";
        }
        params.secondaryValue = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(params.secondaryValue)) {
            params.secondaryValue = "";
        }
        params.extraValue = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(params.extraValue)) {
            params.extraValue = "";
        }
    }

    private static JSONObject buildWebViewParamsJson(JsAdStatusHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            // When no target is given, a fresh object is created and returned; otherwise the
            // fields are written into the caller's object.
            jSONObject = new JSONObject();
        }
        String str = params.primaryValue;
        // A null or empty value is skipped, so a params object whose fields are all empty produces
        // an empty JSON object.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 101), params.primaryValue);
        }
        String str2 = params.secondaryValue;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 108), params.secondaryValue);
        }
        String str3 = params.extraValue;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 251), params.extraValue);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed.
        parseWebViewParams((JsAdStatusHandler.Params) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildWebViewParamsJson((JsAdStatusHandler.Params) model, jSONObject);
    }
}
