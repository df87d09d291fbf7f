/*
 * Maps AdMatrixInfo.RotateDegreeInfo's two ints, rotateDegree and direction, to and from JSON.
 * Both are read with optInt, giving 0 when absent, and written only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RotateDegreeParser implements JsonParser {

    /**
     * A null json returns without change. Otherwise a missing key sets the field to 0.
     */
    private static void parseInfo(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.rotateDegree = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 70));
        info.direction = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 126));
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonInfo((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    /**
     * Reuses the caller's object when given, otherwise creates one. A 0 in either field adds no
     * key.
     */
    private static JSONObject toJsonInfo(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), info.rotateDegree);
        }
        if (info.direction != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 76), info.direction);
        }
        return json;
    }
}
