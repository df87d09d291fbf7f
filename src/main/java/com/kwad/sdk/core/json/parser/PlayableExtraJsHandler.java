/*
 * Converts the single playableExtraData string of a PlayableParams model to and from JSON.
 * parseJson and toJson cast the model and delegate to a static reader and writer. The key name
 * comes from a runtime decode call rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PlayableExtraJsHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPlayableExtraData((PlayableParams) model, jSONObject) ;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePlayableExtraData((PlayableParams) model, jSONObject) ;
    }

    private static void readPlayableExtraData(PlayableParams playableParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playableParams.playableExtraData = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 224));
        // A JSON null arrives from optString as the text of JSONObject.NULL, so it is mapped to
        // "", the same result as a missing key.
        if (JSONObject.NULL.toString().equals(playableParams.playableExtraData)) {
            playableParams.playableExtraData = "";
        }
    }

    private static JSONObject writePlayableExtraData(PlayableParams playableParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty text is left out, so for an empty model the returned object gains no key.
        if (playableParams.playableExtraData != null && !playableParams.playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 190), playableParams.playableExtraData);
        }
        return jSONObject;
    }
}
