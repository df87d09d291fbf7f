/*
 * Converts an AdMatrixInfo.NeoVideoInfo to and from JSON. Its only mapped field is a nested
 * AdInteractionInfo that reads and writes its own contents. The public JsonParser methods cast the
 * model and delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readNeoVideoInfo((AdMatrixInfo.NeoVideoInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeNeoVideoInfo((AdMatrixInfo.NeoVideoInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * For a non-null object, the interaction model is always replaced by a new instance. That
     * instance receives the nested object, or null when the key is missing or holds something that
     * is not an object.
     */
    private static void readNeoVideoInfo(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecryptor.decryptString(new byte[]{}, 238)));
    }

    /**
     * putModel writes the nested model under its key. The target is created when null; otherwise
     * it is filled in place and returned.
     */
    private static JSONObject writeNeoVideoInfo(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        JsonUtils.putModel(localJSONObject, StringDecoder.decode(new byte[]{}, 234), neoVideoInfo.interactionInfo);
        return localJSONObject;
    }
}
