/*
 * Moves only the height of a ViewSize to and from JSON under a decoded key; parseJson and toJson
 * cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ViewSize;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import org.json.JSONObject;

public final class ViewSizeJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ViewSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ViewSize) model, json);
    }

    private static void readFields(ViewSize model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt yields 0 when the key is absent or cannot be read as a number.
        model.height = json.optInt(StringDecoder.decode(new byte[]{},189));
    }

    private static JSONObject writeFields(ViewSize model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A height of 0 is left out, and it reads back as 0 anyway.
        if (model.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},49), model.height);
        }
        return json;
    }
}
