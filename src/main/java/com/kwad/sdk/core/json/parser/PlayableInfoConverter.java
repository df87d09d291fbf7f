/*
 * Converts a ButtonInfo event to and from a JSONObject. The event holds a type, label text, width,
 * height, and start and end times. The JsonParser methods cast the model and hand off to the
 * private fromJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.event.ButtonInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PlayableInfoConverter implements JsonParser {
    /**
     * A null json leaves the button unchanged. Ints and longs fall back to 0 when missing, and
     * text falls back to "".
     */
    private static void fromJson(ButtonInfo buttonInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        buttonInfo.buttonType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 19));
        buttonInfo.text = json.optString(StringDecoder.decode(new byte[]{}, 130));
        // optString reads a JSON null as the text "null", and this check turns it into "".
        if (JSONObject.NULL.toString().equals(buttonInfo.text)) {
            buttonInfo.text = "";
        }
        buttonInfo.width = json.optInt(StringDecoder.decode(new byte[]{}, 229));
        buttonInfo.height = json.optInt(StringDecoder.decode(new byte[]{}, 203));
        buttonInfo.startTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 189));
        buttonInfo.endTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 173));
    }

    /**
     * Each field is written only when it is non-zero or non-empty, so a button with width 0 gets
     * no width key. The object passed in is filled and returned, or a new one is made when it is
     * null.
     */
    private static JSONObject toJson(ButtonInfo buttonInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (buttonInfo.buttonType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 193), buttonInfo.buttonType);
        }
        String text = buttonInfo.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), buttonInfo.text);
        }
        if (buttonInfo.width != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 51), buttonInfo.width);
        }
        if (buttonInfo.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), buttonInfo.height);
        }
        if (buttonInfo.startTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 81), buttonInfo.startTime);
        }
        if (buttonInfo.endTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 4), buttonInfo.endTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ButtonInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ButtonInfo) jsonModel, json);
    }
}
