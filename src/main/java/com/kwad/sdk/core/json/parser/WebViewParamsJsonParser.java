/*
 * Converts a WebViewParams model's url, title and params strings to and from a JSONObject, each
 * key coming from a decryptString call. parseJson and toJson cast the model and delegate to
 * stateless private helpers, so they can be called in any order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewParams) jsonModel, jSONObject);
    }

    private static void readFields(WebViewParams webViewParams, JSONObject jSONObject) {
        // A null source returns early and leaves url, title and params unchanged.
        if (jSONObject == null) {
            return;
        }
        // optString gives empty text when the key is absent, so after this block url is never
        // null.
        webViewParams.url = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 253));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    private static JSONObject writeFields(WebViewParams webViewParams, JSONObject jSONObject) {
        // The strings are added to the caller's object when one is given, or to a new one
        // otherwise.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewParams.url;
        // Null and empty strings are treated the same and left out; for example a url of "" adds
        // no key at all.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 125), webViewParams.url);
        }
        String str2 = webViewParams.title;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 227), webViewParams.title);
        }
        String str3 = webViewParams.params;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 83), webViewParams.params);
        }
        return jSONObject;
    }
}
