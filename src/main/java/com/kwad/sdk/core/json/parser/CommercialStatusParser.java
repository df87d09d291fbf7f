/*
 * Converts a CommercialStatus between its fields and a JSON object with three ints (status, error
 * code, type) and four strings. The interface methods cast the model and delegate to typed private
 * versions. Parsing resets each field, with missing values becoming 0 or empty. Serializing writes
 * only non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CommercialStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CommercialStatus) model, json);
    }

    /**
     * Returns early on a null object, leaving the model as it was; a null model with a non-null
     * object fails on the first assignment.
     */
    private static void parseJson(CommercialStatus model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values read as 0, so a status of 0 cannot be told apart from an
        // absent one.
        model.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 212));
        // A literal "null" text is stored as an empty string.
        model.url = json.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }
        model.tag = json.optString(StringDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(model.tag)) {
            model.tag = "";
        }
        model.extra = json.optString(StringDecryptKt.decrypt(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
        }
        model.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 128));
        model.type = json.optInt(StringDecoder.decode(new byte[]{}, 198));
    }

    /**
     * Fields left at their defaults produce no key, so an all-default model with a null object
     * yields an empty JSON object.
     */
    private static JSONObject toJson(CommercialStatus model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 124), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), model.url);
        }
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), model.errorMsg);
        }
        if (model.tag != null && !model.tag.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 114), model.tag);
        }
        if (model.extra != null && !model.extra.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 17), model.extra);
        }
        // An error code or type of 0 is skipped; any other value, negative included, is written.
        if (model.errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 12), model.errorCode);
        }
        if (model.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), model.type);
        }
        return json;
    }
}
