/*
 * Converts a JsHandlerHost.JsCallResult to and from a JSONObject, carrying its integer status and
 * its error message. parseJson and toJson cast the generic JsonModel to JsCallResult and hand off
 * to the private static helpers, so any other model type fails with ClassCastException. Reading a
 * null object leaves the model untouched. Writing leaves out default values, so a status of 0 and
 * a null or empty message add no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsCallResultHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        fillFromJson((JsHandlerHost.JsCallResult) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((JsHandlerHost.JsCallResult) model, jSONObject);
    }

    private static void fillFromJson(JsHandlerHost.JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, so a missing status reads as 0.
        jsCallResult.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 220));
        jsCallResult.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 203));
        // optString returns the text "null" for a JSON null
        if (JSONObject.NULL.toString().equals(jsCallResult.errorMsg)) {
            jsCallResult.errorMsg = "";
        }
    }

    private static JSONObject toJsonObject(JsHandlerHost.JsCallResult jsCallResult, JSONObject jSONObject) {
        // A null target gets a fresh object; otherwise keys are added to the caller's object, and
        // that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is the value optInt yields for a missing key, so it is treated as unset and not
        // written.
        if (jsCallResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 105), jsCallResult.status);
        }
        String str = jsCallResult.errorMsg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 79), jsCallResult.errorMsg);
        }
        return jSONObject;
    }
}
