/*
 * Converts an IntValue model to and from a JSON object that holds one integer under a decoded key.
 * The public parseJson and toJson cast the JsonModel to IntValue and delegate to static helpers,
 * so any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class IntValueJsonAdapter implements JsonParser {

    private static void fromJson(com.kwad.components.core.webview.jshandler.IntValueHandler.IntValue intValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key. A null source object returns early and
        // leaves the previous value in place.
        intValue.value = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 57));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.IntValueHandler.IntValue intValue, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // A zero value is left out, and the round trip still works because optInt reads the
        // missing key back as 0.
        if (intValue.value != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 86), intValue.value);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((com.kwad.components.core.webview.jshandler.IntValueHandler.IntValue) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.IntValueHandler.IntValue) jsonModel, jsonObject);
    }

}
