/*
 * Moves the single string field data of a TkData model into and out of a JSONObject. parseJson and
 * toJson cast the generic model and hand it to readFromJson or writeToJson. An empty or null data
 * string is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TkDataParser implements JsonParser {
    /**
     * A null object leaves data as it was. Otherwise a missing key and a JSON null both end up as
     * an empty string.
     */
    private static void readFromJson(com.kwad.components.core.webview.tachikoma.model.TkData tkData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tkData.data = jsonObject.optString(StringDecoder.decode(new byte[]{}, 85));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(tkData.data)) {
            tkData.data = "";
        }
    }

    /**
     * Creates the object when none is passed and returns it, with data present only when it is
     * non-null and non-empty.
     */
    private static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.model.TkData tkData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tkData.data != null && !tkData.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), tkData.data);
        }
        return jsonObject;
    }

    /**
     * The JsonModel must be a TkData, or the cast throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.model.TkData) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.model.TkData) jsonModel, jsonObject);
    }
}
