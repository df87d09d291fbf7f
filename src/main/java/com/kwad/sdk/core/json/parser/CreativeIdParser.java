/*
 * Maps a creative-id record to and from a JSONObject: parseJson and toJson cast the generic model
 * to the creative-id data type and hand off to static helpers. Reading does nothing when the
 * object is null, and writing starts a new object in that case.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseCreativeId((com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildCreativeId((com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData) model, json);
    }

    private static void parseCreativeId(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData receiver,
                                        JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // If the key is missing or not numeric, optLong falls back to whatever
        // JsonHelper.parseLong yields for a decoded string. So the field is always assigned when
        // the object is non-null.
        receiver.creativeId = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 226), JsonHelper.parseLong(StringDecoder.decode(new byte[]{}, 18)));
    }

    private static JSONObject buildCreativeId(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData receiver,
                                              JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The id is written even when it is zero, unlike the optional fields in the other parsers.
        JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 1), receiver.creativeId);
        return jSONObject;
    }
}
