/*
 * Maps an ActionRecord to and from a JSONObject, with parseJson and toJson casting the model and
 * delegating to readFields and writeFields. Reading copies a name, three long time values and an
 * extra string, turning the text of a JSON null into an empty string. Writing emits only the
 * fields that are non-zero or non-empty, and creates a new JSONObject when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commerciallog.ActionRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ImpressionInfoAdapter implements JsonParser {
    @Override
    public void parseJson(JsonModel actionRecord, JSONObject jsonObject) {
        ImpressionInfoAdapter.readFields((ActionRecord) actionRecord, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel actionRecord, JSONObject jsonObject) {
        return ImpressionInfoAdapter.writeFields((ActionRecord) actionRecord, jsonObject);
    }

    private static void readFields(ActionRecord actionRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionRecord.actionName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 100));
        // optString yields the text "null" for an explicit JSON null
        if (JSONObject.NULL.toString().equals(actionRecord.actionName)) {
            actionRecord.actionName = "";
        }
        // optLong gives 0 for an absent or non-numeric key. The three values are read
        // independently, so duration is taken as stored and is not computed from startTime and
        // endTime.
        actionRecord.startTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 58));
        actionRecord.endTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 230));
        actionRecord.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 92));
        actionRecord.extra = jsonObject.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(actionRecord.extra)) {
            actionRecord.extra = "";
        }
    }

    private static JSONObject writeFields(ActionRecord actionRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (actionRecord.actionName != null && !actionRecord.actionName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 136), actionRecord.actionName);
        }
        // A stored 0 for any of the longs cannot be told apart from unset and is omitted, so a
        // record with startTime 0 produces no key for it.
        if (actionRecord.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 175), actionRecord.startTime);
        }
        if (actionRecord.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 216), actionRecord.endTime);
        }
        if (actionRecord.duration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 40), actionRecord.duration);
        }
        if (actionRecord.extra != null && !actionRecord.extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), actionRecord.extra);
        }
        return jsonObject;
    }
}
