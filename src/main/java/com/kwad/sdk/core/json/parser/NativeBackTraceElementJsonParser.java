/*
 * Converts a NativeBackTraceElement, a pair of strings held in mBuildId and mPc, to and from JSON.
 * Parsing reads both with optString and maps the text "null" to an empty string. Serialising
 * writes each one only when it is neither null nor empty, so empty fields are left out and read
 * back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeBackTraceElementJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeBackTraceElementFields((NativeBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeBackTraceElementJson((NativeBackTraceElement) model, json);
    }

    private static void parseNativeBackTraceElementFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeBackTraceElement.mBuildId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 227));
        // optString returns "" for a missing key, and a "null" text is folded into "" too, so
        // after a non-null parse neither field is null.
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = json.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject toNativeBackTraceElementJson(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String buildId = nativeBackTraceElement.mBuildId;
        // A null mBuildId is skipped like an empty one, so the output never carries a null for it.
        if (buildId != null && !buildId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), nativeBackTraceElement.mBuildId);
        }
        String pc = nativeBackTraceElement.mPc;
        if (pc != null && !pc.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), nativeBackTraceElement.mPc);
        }
        return json;
    }
}
