/*
 * Maps the single message string of MessageHandler.MessageParam to and from JSON. Parsing turns a
 * "null" text into an empty string, and serialising writes the message only when it is non-empty.
 * An empty message therefore round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MessageParamJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseMessageFields((com.kwad.components.core.webview.jshandler.MessageHandler.MessageParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toMessageJson((com.kwad.components.core.webview.jshandler.MessageHandler.MessageParam) model, json);
    }

    private static void parseMessageFields(com.kwad.components.core.webview.jshandler.MessageHandler.MessageParam messageParam, JSONObject json) {
        if (json == null) {
            return;
        }
        messageParam.message = json.optString(StringDecryptKt.decryptString(new byte[]{}, 115));
        // A value whose text is "null" becomes "", the same result optString gives for a missing
        // key, so message is never null after a parse.
        if (JSONObject.NULL.toString().equals(messageParam.message)) {
            messageParam.message = "";
        }
    }

    private static JSONObject toMessageJson(com.kwad.components.core.webview.jshandler.MessageHandler.MessageParam messageParam, JSONObject json) {
        // Without a target object a new one is built and returned; otherwise the message is added
        // to the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        String message = messageParam.message;
        if (message != null && !message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), messageParam.message);
        }
        return json;
    }
}
