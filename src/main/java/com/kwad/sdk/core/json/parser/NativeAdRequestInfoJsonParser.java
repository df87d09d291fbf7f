/*
 * Reads and writes StatusInfo.NativeAdRequestInfo, whose only mapped content is a nested
 * NativeAdStyleControl. The nested object parses itself through its own parseJson and is written
 * back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseNativeAdRequestInfoFields((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toNativeAdRequestInfoJson((StatusInfo.NativeAdRequestInfo) model, json);
    }

    private static void parseNativeAdRequestInfoFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The style control is replaced with a new instance on every non-null parse, so earlier
        // values never survive. The field is set even when the nested key is absent.
        StatusInfo.NativeAdStyleControl nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl = nativeAdStyleControl;
        nativeAdStyleControl.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 29)));
    }

    private static JSONObject toNativeAdRequestInfoJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        // A null target makes the method build and return a new JSONObject.
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 212), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }
}
