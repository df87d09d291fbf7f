/*
 * Serializes and restores the nine fields of an AdLogInfo: int codes and counters, an error
 * message, a long timestamp and one flag. toJson and parseJson cast the model and pass it to
 * writeFields or parseFields. Every field is optional on write, so zero numbers, false, and null
 * or empty text are left out. On read no fallbacks are supplied, so each absent key yields
 * org.json's zero, false or empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser {
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdLogInfo) model, json);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdLogInfo) model, json);
    }

    /**
     * If json is null, a new object is created and returned; otherwise the caller's object is
     * filled in place and returned.
     */
    private static JSONObject writeFields(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = adLogInfo.status;
        if (status != 0) {
            // Each int field follows the same rule: 0 is not stored, since a reader gets 0 back
            // for a missing key.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), status);
        }
        int actionType = adLogInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), actionType);
        }
        int retryCount = adLogInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), retryCount);
        }
        int errorCode = adLogInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 114), errorCode);
        }
        String errorMessage = adLogInfo.errorMessage;
        // Null and empty messages are treated alike and produce no key.
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), adLogInfo.errorMessage);
        }
        int sendType = adLogInfo.sendType;
        if (sendType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 243), sendType);
        }
        int sendCount = adLogInfo.sendCount;
        if (sendCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 137), sendCount);
        }
        long timestamp = adLogInfo.timestamp;
        // The long is compared against 0, so only a timestamp of exactly 0 is skipped.
        if (timestamp != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 186), timestamp);
        }
        boolean retried = adLogInfo.retried;
        // Only true is stored, so a missing key and false mean the same to a reader using
        // optBoolean.
        if (retried) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 156), retried);
        }
        return json;
    }

    private static void parseFields(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // No fallback is passed, so a missing or non-numeric value sets status to 0, which is the
        // value the writer omits.
        adLogInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 124));
        adLogInfo.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        adLogInfo.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 16));
        adLogInfo.errorCode = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 76));
        adLogInfo.errorMessage = json.optString(StringDecoder.decode(new byte[]{}, 86));
        // optString renders JSON null as "null"; this turns that text into "" so the message is
        // never that literal.
        if (JSONObject.NULL.toString().equals(adLogInfo.errorMessage)) {
            adLogInfo.errorMessage = "";
        }
        adLogInfo.sendType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 163));
        adLogInfo.sendCount = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 247));
        // optLong reads the full 64-bit value, and a missing key gives 0.
        adLogInfo.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 108));
        adLogInfo.retried = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 156));
    }
}
