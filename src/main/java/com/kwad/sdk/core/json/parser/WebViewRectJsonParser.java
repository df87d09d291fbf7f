/*
 * Converts the position and size of a WebViewPageInfo to and from JSON under decoded keys, with
 * parseJson and toJson casting the generic model to that type. Coordinates are doubles and
 * dimensions are integers. The writer emits only nonzero values, and the reader fills all four
 * fields whenever the object is non-null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebViewPageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewRectJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebViewPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewPageInfo) model, json);
    }

    private static void readFields(WebViewPageInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optDouble returns NaN rather than 0 for a missing or non-numeric key, unlike optInt for
        // the width and height.
        model.x = json.optDouble(StringDecryptKt.decryptString(new byte[]{},42));
        model.y = json.optDouble(StringDecoder.decode(new byte[]{},221));
        model.width = json.optInt(StringDecryptKt.decryptString(new byte[]{},32));
        model.height = json.optInt(StringDecoder.decode(new byte[]{},239));
    }

    private static JSONObject writeFields(WebViewPageInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each value is compared with 0, so a position of (0, 0) writes no coordinates at all.
        if (model.x != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},197), model.x);
        }
        if (model.y != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},251), model.y);
        }
        if (model.width != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},4), model.width);
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},84), model.height);
        }
        return json;
    }
}
