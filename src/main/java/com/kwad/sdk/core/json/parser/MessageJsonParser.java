/*
 * Converts a MessageModel's single message string between JSONObject form and the model: parseJson
 * reads it in, and toJson writes it out only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.MessageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // jsonModel must be a MessageModel, or the cast throws ClassCastException; a null
        // jsonObject leaves the model untouched.
        MessageModel messageModel = (MessageModel)jsonModel;
        if (jsonObject == null) {
            return;
        }
        messageModel.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 77));
        // optString turns a JSON null into the text "null", so that case is mapped back to an
        // empty string.
        if (JSONObject.NULL.toString().equals(messageModel.message)) {
            messageModel.message = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        MessageModel messageModel = (MessageModel)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty messages are left out, so a model with no message adds no key.
        if (messageModel.message != null && !messageModel.message.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 194), messageModel.message);
        }
        return jsonObject;
    }
}
