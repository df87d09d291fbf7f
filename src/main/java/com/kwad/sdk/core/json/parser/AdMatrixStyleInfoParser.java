/*
 * Moves the single title of an AdMatrixInfo.StyleInfo between JSON and the model, with parseJson
 * and toJson casting the model and delegating to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdMatrixStyleInfoParser implements JsonParser {
    private static void parse(AdMatrixInfo.StyleInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.title = json.optString(StringDecryptKt.decryptString(new byte[0], 78));
        // An explicit JSON null comes back from optString as the text "null", which is mapped to
        // an empty title.
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
    }

    private static JSONObject toJsonObject(AdMatrixInfo.StyleInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty titles are both left out, so parsing the output again yields an empty
        // title.
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 225), info.title);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parse((AdMatrixInfo.StyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((AdMatrixInfo.StyleInfo) model, json);
    }
}
