/*
 * Reads and writes the single string field value of DownloadProgressHandler.Params to and from a
 * JSONObject. The JsonParser methods parseJson and toJson cast the model and delegate to two
 * private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JsDownloadParamsParser implements JsonParser {
    /**
     * Sets value from the JSON, or to an empty string when the key is missing or holds JSON null.
     * A null object keeps the existing value.
     */
    private static void readFromJson(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Params params, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        params.value = jsonObject.optString(StringDecoder.decode(new byte[]{}, 161));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(params.value)) {
            params.value = "";
        }
    }

    /**
     * Returns the given object, or a new one if it is null, with value added only when it is
     * non-null and non-empty.
     */
    private static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Params params, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (params.value != null && !params.value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), params.value);
        }
        return jsonObject;
    }

    /**
     * The cast fails with ClassCastException for any other JsonModel.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Params) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((com.kwad.components.core.webview.jshandler.DownloadProgressHandler.Params) jsonModel, jsonObject);
    }
}
