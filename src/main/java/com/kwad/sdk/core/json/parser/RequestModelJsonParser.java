/*
 * Maps a RequestModel to and from JSON: two strings, content and extra, and two integers, type and
 * subType. The JsonParser methods cast the model and delegate to private static helpers. Reading
 * turns a missing key or a JSON null string into "", and a missing integer into 0. Writing skips
 * empty strings and zero integers, so only meaningful values reach the output object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class RequestModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readRequestModel((RequestModel) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeRequestModel((RequestModel) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object leaves the model as it was. Otherwise all four fields are assigned, whether or
     * not their keys are present.
     */
    private static void readRequestModel(RequestModel paramRequestModel, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramRequestModel.content = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 207));
        // optString returns the text "null" for JSONObject.NULL, so this comparison is what stops
        // that text from being stored as real content. The extra field is handled the same way.
        if (JSONObject.NULL.toString().equals(paramRequestModel.content)) {
            paramRequestModel.content = "";
        }
        paramRequestModel.extra = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(paramRequestModel.extra)) {
            paramRequestModel.extra = "";
        }
        // A type given as the string "7" is parsed to 7; a non-numeric type falls back to 0.
        paramRequestModel.type = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 107));
        paramRequestModel.subType = paramJSONObject.optInt(StringDecryptor.decryptString(new byte[]{}, 247));
    }

    /**
     * A null target is replaced by a new object; otherwise the given object is filled and
     * returned. For example, content "x", extra null, type 2 and subType 0 yield two entries.
     */
    private static JSONObject writeRequestModel(RequestModel paramRequestModel, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if ((paramRequestModel.content != null) && (!paramRequestModel.content.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 196), paramRequestModel.content);
        }
        if ((paramRequestModel.extra != null) && (!paramRequestModel.extra.equals(""))) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 160), paramRequestModel.extra);
        }
        if (paramRequestModel.type != 0) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 156), paramRequestModel.type);
        }
        if (paramRequestModel.subType != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 236), paramRequestModel.subType);
        }
        return localJSONObject;
    }
}
