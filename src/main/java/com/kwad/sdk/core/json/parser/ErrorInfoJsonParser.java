/*
 * Converts a JsAdStatusHandler.ErrorInfo to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel to ErrorInfo and hand it to a private static helper, so a model of any other
 * type fails with a ClassCastException. Reading fills all four fields from the object. Writing
 * adds only the fields that differ from their defaults, so a zero code, zero type, zero time or
 * false flag is left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAdStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.strings.decode.StringDecryptor;

import org.json.JSONObject;

public final class ErrorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readErrorInfo((JsAdStatusHandler.ErrorInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeErrorInfo((JsAdStatusHandler.ErrorInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object returns at once and leaves the model untouched. Otherwise each missing key
     * resets its field to the optInt, optLong or optBoolean default of 0, 0L or false, overwriting
     * what the model held.
     */
    private static void readErrorInfo(JsAdStatusHandler.ErrorInfo errorInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        errorInfo.errorCode = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 13));
        errorInfo.errorType = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 8));
        errorInfo.errorTime = paramJSONObject.optLong(StringDecoder.decode(new byte[]{}, 196));
        errorInfo.errorHandled = paramJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 225));
    }

    /**
     * When no target is passed, a new object is created. A given target is filled in place and
     * returned, keeping any keys it already had.
     */
    private static JSONObject writeErrorInfo(JsAdStatusHandler.ErrorInfo errorInfo, JSONObject paramJSONObject) {
        JSONObject localJSONObject = paramJSONObject;
        if (paramJSONObject == null) {
            localJSONObject = new JSONObject();
        }
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 51), errorInfo.errorCode);
        }
        if (errorInfo.errorType != 0) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 110), errorInfo.errorType);
        }
        if (errorInfo.errorTime != 0L) {
            JsonUtils.putValue(localJSONObject, StringDecryptor.decryptString(new byte[]{}, 221), errorInfo.errorTime);
        }
        // For example, errorCode 500 with every other field at its default produces an object with
        // a single entry.
        if (errorInfo.errorHandled) {
            JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 176), errorInfo.errorHandled);
        }
        return localJSONObject;
    }
}
