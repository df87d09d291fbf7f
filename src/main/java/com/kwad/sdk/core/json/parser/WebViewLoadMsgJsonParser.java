/*
 * Reads and writes a WebViewLoadMsg, made up of a URL, state code, interval, failure reason and
 * cost time, between the model and a JSONObject. Every field except state is a string, so interval
 * and costTime travel as text. readFields turns a JSON null or the text "null" into "", and
 * writeFields drops empty strings and a state of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements JsonParser {
    private static void readFields(WebViewLoadMsg inst, JSONObject json) {
        // With a null source nothing is assigned, so earlier values survive.
        if (json == null) {
            return;
        }
        inst.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(inst.url)) {
            inst.url = "";
        }
        // A missing or non-numeric state reads as 0, the same value that writeFields treats as
        // unset.
        inst.state = json.optInt(StringDecoder.decryptString(new byte[]{}, 181));
        inst.interval = json.optString(StringDecoder.decryptString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(inst.interval)) {
            inst.interval = "";
        }
        inst.failReason = json.optString(StringDecryptKt.decryptString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(inst.failReason)) {
            inst.failReason = "";
        }
        // optString converts a numeric JSON value to its text form, so a cost time sent as a
        // number still arrives as a string.
        inst.costTime = json.optString(StringDecoder.decryptString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(inst.costTime)) {
            inst.costTime = "";
        }
    }

    private static JSONObject writeFields(WebViewLoadMsg inst, JSONObject json) {
        JSONObject result;
        // The passed object is filled in place and returned, so the caller's object and the result
        // are the same instance.
        if (json != null) {
            result = json;
        } else {
            result = new JSONObject();
        }
        if (!(inst.url == null || inst.url.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 124), inst.url);
        }
        if (inst.state != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 172), inst.state);
        }
        if (!(inst.interval == null || inst.interval.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 18), inst.interval);
        }
        if (!(inst.failReason == null || inst.failReason.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 117), inst.failReason);
        }
        // Example: url "u", state 0 and all other strings empty gives an object holding only the
        // url entry.
        if (!(inst.costTime == null || inst.costTime.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 212), inst.costTime);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebViewLoadMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebViewLoadMsg) jsonModel, json);
    }
}
