/*
 * Maps the three string fields of an AnrReason, mTag, mShortMsg and mLongMsg, to and from a
 * JSONObject. The JsonParser overrides cast the generic model to AnrReason and pass it to the
 * private static pair, so any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser {
    /**
     * A null source returns at once and leaves every field as it was, rather than clearing it.
     */
    private static void parseJson(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        anrReason.mTag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 88));
        // optString gives "" for a missing key and "null" for a JSON null, so this folds the
        // second case into the first; a real string value of "null" is folded too.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject toJson(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so after a round trip they read back as ""
        // rather than null.
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 10), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 151), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 12), anrReason.mLongMsg);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AnrReason) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AnrReason) model, jsonObject);
    }
}
