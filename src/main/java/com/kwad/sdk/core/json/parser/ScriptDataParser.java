/*
 * Moves the one string field of a script-data model between a JSONObject and the model; parseJson
 * and toJson cast the generic model and delegate to static helpers. A null object makes parsing a
 * no-op, while building creates a fresh object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ScriptDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseData((com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptData) model, json);
    }

    private static void parseData(com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptData receiver,
                                  JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string when the key is missing, so data is never null after
        // parsing a non-null object.
        String jsonData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 43));
        receiver.data = jsonData;
        // A JSON null comes back as the text "null"; keep an empty string instead
        if (JSONObject.NULL.toString().equals(receiver.data)) {
            receiver.data = "";
        }
    }

    private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptData receiver,
                                        JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty data writes nothing. So an empty value round-trips to an object without
        // that key.
        if (receiver.data != null && !receiver.data.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), receiver.data);
        }
        return jSONObject;
    }
}
