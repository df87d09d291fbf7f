/*
 * Reads and writes AdMatrixInfo.ShakeInfo: title and subtitle strings, acceleration and
 * componentIndex integers, and the clickDisabled and enable flags. parseJson falls back to "", 0
 * or false through the opt getters when keys are missing. toJson writes only the values that
 * differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.ShakeInfo shakeInfo = (AdMatrixInfo.ShakeInfo)jsonModel;
        if (jsonObject == null) {
            return;
        }
        shakeInfo.title = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 129));
        // A JSON null comes back from optString as "null" and is turned into "", so callers never
        // see that literal text.
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // acceleration is read as an int, so a fractional number is truncated, for example 2.7
        // becomes 2.
        shakeInfo.acceleration = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 80));
        // Both clickDisabled and enable read as false when their keys are absent.
        shakeInfo.clickDisabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 80));
        shakeInfo.componentIndex = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 50));
        shakeInfo.enable = jsonObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 216));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.ShakeInfo shakeInfo = (AdMatrixInfo.ShakeInfo)jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 26), shakeInfo.subtitle);
        }
        // A value of 0 is omitted, so acceleration 0 and componentIndex 0 look the same as absence
        // in the output.
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 92), shakeInfo.acceleration);
        }
        // The flags are written only when true; a false flag leaves no key.
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 174), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 189), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 93), shakeInfo.enable);
        }
        return jsonObject;
    }
}
