/*
 * Converts the text field of a ShowToastHandler.ToastParams to and from a JSONObject. Absent, null
 * or empty text is treated as "" both ways.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.ShowToastHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TextParser implements JsonParser {
    private static void readFields(ShowToastHandler.ToastParams toastParams, JSONObject json) {
        if (json == null) {
            return;
        }
        toastParams.text = json.optString(StringDecoder.decode(new byte[]{}, 113));
        // A null value under the text key comes from optString as the word "null" and is turned
        // into "". The literal text "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(toastParams.text)) {
            toastParams.text = "";
        }
    }

    private static JSONObject writeFields(ShowToastHandler.ToastParams toastParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty text adds nothing, so the returned object is the one passed in unchanged,
        // or empty when newly made.
        String text = toastParams.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 56), toastParams.text);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ShowToastHandler.ToastParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ShowToastHandler.ToastParams) jsonModel, json);
    }
}
