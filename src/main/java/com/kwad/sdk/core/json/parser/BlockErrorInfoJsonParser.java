/*
 * Maps a BlockErrorInfo to and from a JSONObject. parseJson and toJson cast the generic model and
 * hand off to private readers and writers, which use keys produced by the string decoders. Reading
 * sets all four fields from the object, falling back to empty text or false. Writing emits only
 * non-empty strings and true flags, so a written object reads back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class BlockErrorInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a BlockErrorInfo.
        readFields((BlockErrorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockErrorInfo) model, json);
    }

    private static void readFields(BlockErrorInfo model, JSONObject json) {
        // A null object leaves every field of the model as it was.
        if (json == null) {
            return;
        }

        model.errorType = json.optString(StringDecoder.decode(new byte[]{},73));
        // An absent key already gives an empty string; this maps the JSON-null case to the same
        // value.
        if (JSONObject.NULL.toString().equals(model.errorType)) {
            model.errorType = "";
        }
        model.errorMsg = json.optString(StringDecryptKt.decryptString(new byte[]{},152));
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }
        model.isFatal = json.optBoolean(StringDecoder.decode(new byte[]{},78));
        model.isHandled = json.optBoolean(StringDecryptKt.decryptString(new byte[]{},94));
    }

    private static JSONObject writeFields(BlockErrorInfo model, JSONObject json) {
        // A null target gets a fresh object; otherwise the caller's object is filled in and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.errorType != null && !model.errorType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},60), model.errorType);
        }
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},224), model.errorMsg);
        }
        if (model.isFatal) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},227), model.isFatal);
        }
        if (model.isHandled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},232), model.isHandled);
        }
        return json;
    }
}
