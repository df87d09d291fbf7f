/*
 * Reads and writes the playableOrientation integer of AdInfo.PlayableStyleInfo as JSON through the
 * JsonParser interface. Both methods cast the model, so passing any other type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PlayableStyleJsHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPlayableStyle((AdInfo.PlayableStyleInfo) model, jSONObject) ;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePlayableStyle((AdInfo.PlayableStyleInfo) model, jSONObject) ;
    }

    private static void readPlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt leaves 0 when the key is missing or not numeric, and a null source object leaves
        // the field as it was.
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 183));
    }

    private static JSONObject writePlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, so a model whose orientation is 0 produces no key
        // at all.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 167), playableStyleInfo.playableOrientation);
        }
        return jSONObject;
    }
}
