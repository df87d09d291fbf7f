/*
 * Parses a StatusInfo and writes it back out. The data is two int codes, two nested models
 * (SplashAdInfo and NativeAdRequestInfo) and a list of RequestItem. Each nested model and list
 * element is filled by its own parseJson. Serializing writes the codes only when they are non-zero
 * and hands the nested models and list to JsonUtils unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonParser {

    /**
     * A null jsonObject leaves the codes, nested models and list unchanged. Otherwise both nested
     * models are recreated on every parse, even when their keys are missing, because
     * optJSONObject's null is passed to their parseJson.
     */
    private static void parseJson(final StatusInfo statusInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric codes become 0.
        statusInfo.resultCode = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 36));
        statusInfo.errorCode = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 195));
        (statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 76)));
        (statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo()).parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 98)));
        // The list is rebuilt on each parse, so a missing array leaves an empty list rather than
        // the previous items.
        statusInfo.items = new ArrayList<RequestItem>();
        final JSONArray array = jsonObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 140));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                final RequestItem requestItem = new RequestItem();
                // A non-object element reaches parseJson as null, but the item is still added.
                requestItem.parseJson(array.optJSONObject(i));
                statusInfo.items.add(requestItem);
            }
        }
    }

    private static JSONObject toJson(final StatusInfo statusInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // A resultCode or errorCode of 0 is left out, matching the 0 that parsing gives a missing
        // key.
        if (statusInfo.resultCode != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 136), statusInfo.resultCode);
        }
        if (statusInfo.errorCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 97), statusInfo.errorCode);
        }
        // The nested models and the list skip the zero and empty checks used for the codes.
        JsonUtils.putModel(result, StringDecryptKt.decrypt(new byte[]{}, 29), statusInfo.splashAdInfo);
        JsonUtils.putModel(result, StringDecryptKt.decrypt(new byte[]{}, 245), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 81), statusInfo.items);
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((StatusInfo)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((StatusInfo)json, object);
    }

}
