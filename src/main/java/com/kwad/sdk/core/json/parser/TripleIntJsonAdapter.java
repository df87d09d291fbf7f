/*
 * Copies the first, second and third integers of an IntTriple to and from a JSON object, using one
 * decoded key per field. The public parseJson and toJson cast the JsonModel to IntTriple and call
 * the static helpers. Parsing overwrites all three fields unless the source object is null, and
 * serializing adds only the nonzero fields to the given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TripleIntJsonAdapter implements JsonParser {

    private static void fromJson(com.kwad.sdk.utils.triple.IntTriple triple, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each optInt gives 0 for a missing or non-numeric key. For example, an object holding
        // only the second key yields (0, n, 0).
        triple.first = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 160));
        triple.second = jsonObject.optInt( StringDecoder.decode(new byte[]{}, 176));
        triple.third = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 77));
    }

    private static JSONObject toJson(com.kwad.sdk.utils.triple.IntTriple triple, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        if (triple.first != 0) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 141), triple.first);
        }
        if (triple.second != 0) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 64), triple.second);
        }
        if (triple.third != 0) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 89), triple.third);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((com.kwad.sdk.utils.triple.IntTriple) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.utils.triple.IntTriple) jsonModel, jsonObject);
    }

}
