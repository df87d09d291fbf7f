/*
 * Maps CardDataHandler.RequestParams to and from JSON as three strings: url, method and params.
 * Reading turns missing keys and JSON nulls into empty strings. Writing drops null or empty
 * strings, so neither direction produces the text "null".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.CardDataHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.cipher.util.DecryptUtils;

import org.json.JSONObject;

public final class WebRequestAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel requestParams, JSONObject jSONObject) {
        CardDataHandler.RequestParams requestParams2 = (CardDataHandler.RequestParams) requestParams;
        if (jSONObject == null) {
            return;
        }
        requestParams2.url = jSONObject.optString(StringDecoder.decode(new byte[0], 111));
        // optString renders a JSON null as "null", so that text is replaced with an empty string;
        // the same check follows for method and params.
        if (JSONObject.NULL.toString().equals(requestParams2.url)) {
            requestParams2.url = "";
        }
        requestParams2.method = jSONObject.optString(StringDecoder.decode(new byte[0], 241));
        if (JSONObject.NULL.toString().equals(requestParams2.method)) {
            requestParams2.method = "";
        }
        // params is kept as a plain string; if the JSON holds an object here, optString stores its
        // serialized text rather than a nested model.
        requestParams2.params = jSONObject.optString(StringDecoder.decode(new byte[0], 130));
        if (JSONObject.NULL.toString().equals(requestParams2.params)) {
            requestParams2.params = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel requestParams, JSONObject jSONObject) {
        CardDataHandler.RequestParams requestParams2 = (CardDataHandler.RequestParams) requestParams;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-empty, mirroring the empty default that parseJson
        // produces for a missing key.
        if (requestParams2.url != null && !requestParams2.url.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtils.decryptString(new byte[0], 9), requestParams2.url);
        }
        if (requestParams2.method != null && !requestParams2.method.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 124), requestParams2.method);
        }
        if (requestParams2.params != null && !requestParams2.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 210), requestParams2.params);
        }
        return jSONObject;
    }
}
