/*
 * Converts the four corner values of a corner model (topLeft, topRight, bottomRight, bottomLeft)
 * between doubles in the model and a JSON object. parseJson casts the JsonModel and fills every
 * corner from its decoded key. toJson writes each nonzero corner into the caller's object, or a
 * new one when that is null, and returns that object. A null source object returns early without
 * touching the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class VideoCornerJsonAdapter implements JsonParser {

    private static void fromJson(KSAdJSCornerModel cornerModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent corner
        // becomes NaN.
        cornerModel.topLeft = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 210));
        cornerModel.topRight = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 154));
        cornerModel.bottomRight = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 240));
        cornerModel.bottomLeft = jsonObject.optDouble( StringDecoder.decode(new byte[]{}, 250));
    }

    private static JSONObject toJson(KSAdJSCornerModel cornerModel, JSONObject jsonObject) {
        JSONObject paramsObject = jsonObject == null ? new JSONObject() : jsonObject;
        // These checks drop a 0.0 corner, but NaN differs from 0.0, so a corner parsed as NaN is
        // still passed to putValue.
        if (cornerModel.topLeft != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 194), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecoder.decode(new byte[]{}, 48), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 210), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0d) {
            JsonUtils.putValue(paramsObject,  StringDecryptKt.decryptString(new byte[]{}, 7), cornerModel.bottomLeft);
        }
        return paramsObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((KSAdJSCornerModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((KSAdJSCornerModel) jsonModel, jsonObject);
    }

}
