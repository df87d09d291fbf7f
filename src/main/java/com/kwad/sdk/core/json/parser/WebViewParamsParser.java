/*
 * Maps WebViewParams2, a page url, a title, an int page type and an extra string, to and from
 * JSON. The interface methods cast the model and delegate to static helpers that share no state.
 * Parsing turns absent or JSON-null strings into "" and an absent type into 0, while building
 * omits null or empty strings and a zero type, so an object holding only defaults adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.params.WebViewParams2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebViewParams2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((WebViewParams2) jsonModel, json);
    }

    private static void parseFields(WebViewParams2 webViewParams2, JSONObject json) {
        // With a null json the fields keep their previous values.
        if (json == null) {
            return;
        }
        webViewParams2.pageUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(webViewParams2.pageUrl)) {
            webViewParams2.pageUrl = "";
        }
        webViewParams2.pageTitle = json.optString(StringDecoder.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(webViewParams2.pageTitle)) {
            webViewParams2.pageTitle = "";
        }
        webViewParams2.pageType =
                json.optInt(StringDecoder.decryptString(new byte[]{}, 211));
        // extra is read as plain text; if the value is a nested object, optString gives its JSON
        // text rather than a parsed object.
        webViewParams2.extra = json.optString(StringDecryptKt.decryptString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(webViewParams2.extra)) {
            webViewParams2.extra = "";
        }
    }

    /**
     * Adds to the caller's object when one is given and returns that same instance, or a new
     * object when null was passed.
     */
    private static JSONObject buildJson(WebViewParams2 webViewParams2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String pageUrl = webViewParams2.pageUrl;
        if (!(pageUrl == null || pageUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 181), webViewParams2.pageUrl);
        }
        String pageTitle = webViewParams2.pageTitle;
        if (!(pageTitle == null || pageTitle.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 87), webViewParams2.pageTitle);
        }
        int pageType = webViewParams2.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 173), pageType);
        }
        String extra = webViewParams2.extra;
        if (!(extra == null || extra.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 60), webViewParams2.extra);
        }
        return json;
    }
}
