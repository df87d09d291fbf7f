/*
 * Copies three int flags, one tag text and two boolean switches between an H5 config model and a
 * JSONObject; parseJson and toJson cast the generic model and delegate to static helpers. Parsing
 * leaves the model untouched when the object is null. Building starts a new object in that case,
 * writes most fields only when they differ from their default, and returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseH5Config((AdInfo.H5Config) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildH5Config((AdInfo.H5Config) model, json);
    }

    private static void parseH5Config(AdInfo.H5Config receiver, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives 0 through optInt, the same value buildH5Config treats as unset and
        // skips.
        receiver.apiMisTouch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 94));
        receiver.apiAdTag = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 156));
        receiver.apiBreathLamp = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 158));
        receiver.tagTip = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 145));
        // A JSON null comes back as the text "null"; keep an empty string instead
        if (JSONObject.NULL.toString().equals(receiver.tagTip)) {
            receiver.tagTip = "";
        }
        receiver.aggregateMiddlePageShowPathSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 44));
        // The fallback comes from the Boolean(String) constructor, which gives true only when the
        // decoded text equals "true", ignoring case.
        receiver.deeplinkOptimizeSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 227), new Boolean(StringDecoder.decode(new byte[]{}, 98)).booleanValue());
    }

    private static JSONObject buildH5Config(AdInfo.H5Config receiver, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (receiver.apiMisTouch != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), receiver.apiMisTouch);
        }
        if (receiver.apiAdTag != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 152), receiver.apiAdTag);
        }
        if (receiver.apiBreathLamp != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 229), receiver.apiBreathLamp);
        }
        // Null or empty text is omitted. So a tag that was parsed as JSON null and turned into ""
        // is not written back.
        if (receiver.tagTip != null && !receiver.tagTip.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 93), receiver.tagTip);
        }
        if (receiver.aggregateMiddlePageShowPathSwitch) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), receiver.aggregateMiddlePageShowPathSwitch);
        }
        // Unlike the other fields, this switch is written even when false.
        JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 195), receiver.deeplinkOptimizeSwitch);
        return jSONObject;
    }
}
