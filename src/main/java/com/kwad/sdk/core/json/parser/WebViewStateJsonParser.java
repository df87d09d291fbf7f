/*
 * Converts a WebViewParams model's four string fields to and from JSON. Every field follows the
 * same pattern: parse with optString, fold a JSON null or the text "null" into "", and on output
 * write the field only when it is non-null and non-empty. Both public methods cast and delegate to
 * static helpers, so the class keeps no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.resource.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((WebViewParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((WebViewParams) model, json);
    }

    private static void parseFields(WebViewParams webViewParams, JSONObject json) {
        // Returning early on null leaves all four fields as they were, while a non-null object
        // always overwrites all four, using "" for any key it lacks.
        if (json == null) {
            return;
        }
        webViewParams.firstValue = json.optString(StringDecryptKt.decrypt(new byte[]{}, 54));
        // The comparison is on text, so a genuine value spelled "null" also becomes "".
        if (JSONObject.NULL.toString().equals(webViewParams.firstValue)) {
            webViewParams.firstValue = "";
        }
        webViewParams.secondValue = json.optString(StringDecryptKt.decrypt(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(webViewParams.secondValue)) {
            webViewParams.secondValue = "";
        }
        webViewParams.thirdValue = json.optString(StringDecryptKt.decrypt(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(webViewParams.thirdValue)) {
            webViewParams.thirdValue = "";
        }
        webViewParams.fourthValue = json.optString(StringDecoder.decryptString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(webViewParams.fourthValue)) {
            webViewParams.fourthValue = "";
        }
    }

    /**
     * When the caller passes an object, the fields are added to it and the same instance is
     * returned. For example, firstValue "a" with the other three empty adds exactly one key.
     */
    private static JSONObject toJsonFields(WebViewParams webViewParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String firstValue = webViewParams.firstValue;
        if (firstValue != null && !firstValue.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 253), webViewParams.firstValue);
        }
        String secondValue = webViewParams.secondValue;
        if (secondValue != null && !secondValue.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 213), webViewParams.secondValue);
        }
        String thirdValue = webViewParams.thirdValue;
        if (thirdValue != null && !thirdValue.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 193), webViewParams.thirdValue);
        }
        String fourthValue = webViewParams.fourthValue;
        if (fourthValue != null && !fourthValue.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 201), webViewParams.fourthValue);
        }
        return json;
    }
}
