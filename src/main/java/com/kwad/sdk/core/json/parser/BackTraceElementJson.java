/*
 * Copies the fields of a BackTraceElement (the line text, method name, file name, line number,
 * index and clustering flag) between the model and a JSONObject. The public JsonParser overrides
 * cast the generic model and hand it to private static helpers that do the field work. Reading
 * assigns every field, so absent keys leave plain defaults. Writing skips those same defaults, so
 * an element that is written and then read back keeps its values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes {@link BackTraceElement}; empty strings, zero numbers and false flags are not written.
 */
public final class BackTraceElementJson implements JsonParser {
    private static void parseJson(BackTraceElement backTraceElement, JSONObject json) {
        // A null object leaves the element unchanged rather than resetting its fields.
        if (json == null) {
            return;
        }
        byte[] encoded = new byte[]{};
        // optString yields an empty string when the key is absent.
        backTraceElement.mLine = json.optString(StringDecryptKt.decryptString(encoded, 19));
        // A JSON null comes back from optString as the text "null". That text, and a literal
        // "null" string, are turned into an empty string, so callers never see it.
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = json.optString(StringDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = json.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        // A missing or non-numeric value reads as 0 and a missing flag reads as false, which are
        // the values toJson leaves out.
        backTraceElement.mLineNumber = json.optLong(StringDecoder.decode(new byte[]{}, 4));
        backTraceElement.mIndex = json.optInt(StringDecoder.decode(new byte[]{}, 63));
        backTraceElement.mNeedClustering = json.optBoolean(StringDecoder.decode(new byte[]{}, 246));
    }

    private static JSONObject toJson(BackTraceElement backTraceElement, JSONObject json) {
        // With a null target a fresh object is made. Otherwise the fields are added to the
        // caller's object, which is also the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        String line = backTraceElement.mLine;
        // Null and empty strings are both skipped, and both read back as an empty string.
        if (line != null && !line.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 122), backTraceElement.mLine);
        }
        String methodName = backTraceElement.mMethodName;
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 137), backTraceElement.mMethodName);
        }
        String fileName = backTraceElement.mFileName;
        if (fileName != null && !fileName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), backTraceElement.mFileName);
        }
        if (backTraceElement.mLineNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), backTraceElement.mNeedClustering);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Any model that is not a BackTraceElement throws ClassCastException here.
        return toJson((BackTraceElement) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((BackTraceElement) jsonModel, json);
    }
}
