/*
 * Converts a CommercialStatusInfo to and from a JSONObject: parseJson reads one int and three
 * strings into the model, and toJson writes them back. Both entry points cast the generic
 * JsonModel to CommercialStatusInfo, so any other model type throws ClassCastException. Every key
 * comes from a decoder call at run time rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialBInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((CommercialStatusInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((CommercialStatusInfo)jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise every field is overwritten, and a
     * missing key yields 0 for status or an empty string for the text fields.
     */
    private static void parseFields(CommercialStatusInfo statusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        statusInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 114));
        statusInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 236));
        // optString yields "null" for a JSON null value; store an empty string instead
        if (JSONObject.NULL.toString().equals(statusInfo.url)) {
            statusInfo.url = "";
        }
        // The same null-text cleanup is repeated for detail and extra, so none of the three
        // strings is left holding the literal text of a JSON null.
        statusInfo.detail = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(statusInfo.detail)) {
            statusInfo.detail = "";
        }
        statusInfo.extra = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(statusInfo.extra)) {
            statusInfo.extra = "";
        }
    }

    /**
     * Fills the caller's object when one is given, keeping its existing keys and returning that
     * same instance. A new object is created only when null is passed.
     */
    private static JSONObject toJson(CommercialStatusInfo statusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are left out. Status 0 and null or empty strings add no key, and
        // parseFields turns an absent key back into 0 or "", so status 0 makes the round trip as
        // 0.
        if (statusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 33), statusInfo.status);
        }
        if (statusInfo.url != null && !statusInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 206), statusInfo.url);
        }
        if (statusInfo.detail != null && !statusInfo.detail.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), statusInfo.detail);
        }
        if (statusInfo.extra != null && !statusInfo.extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 8), statusInfo.extra);
        }
        return jsonObject;
    }
}
