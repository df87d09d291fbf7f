/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo to and from JSON. Its one mapped field is a nested
 * AdInteractionInfo, which reads and writes its own contents. Reading builds a new interaction
 * model and passes it the nested object. Writing stores that model under one key through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class NativeMatrixAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * With a non-null object, interactionInfo is always replaced by a fresh instance, even when
     * the nested key is absent. In that case optJSONObject passes null, and the nested parseJson
     * decides what null means.
     */
    private static void readInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 205)));
    }

    /**
     * The target object is created when null. Otherwise it is filled in place and returned with
     * its existing keys intact.
     */
    private static JSONObject writeInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        JsonUtils.putModel(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 25), nativeMatrixAdInfo.interactionInfo);
        return localJSONObject;
    }
}
