/*
 * Converts a DetailTopToolBarInfo, made of two longs, one int and three strings, to and from a
 * JSONObject. parseJson casts the model and fills every field with optLong, optInt or optString,
 * replacing JSON-null text with "". toJson writes only fields that differ from their defaults,
 * into the given object or a new one. Keys are created by decoder calls at run time, separately
 * for reading and writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo)jsonModel, jsonObject);
    }

    /**
     * A null object leaves every field as it was.
     */
    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for a missing key. It also converts a numeric string, so a value given
        // as text is still read as a long.
        detailTopToolBarInfo.callButtonShowTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 65));
        detailTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 69));
        // optString yields "null" for a JSON null value; store an empty string instead
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        // rewardIconUrl and rewardCallDescription get the same null-text cleanup as
        // callButtonDescription, keeping the three strings consistent.
        detailTopToolBarInfo.rewardIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        // style uses optInt and maxTimeOut uses optLong, both defaulting to 0 when the key is
        // absent.
        detailTopToolBarInfo.style = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 79));
        detailTopToolBarInfo.maxTimeOut = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 93));
    }

    /**
     * Keys are added to the caller's object when it is given, and the same instance is returned.
     */
    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The longs are compared with 0L and the int with 0. Zero means unset, so
        // callButtonShowTime 0 produces no key and reads back as 0.
        if (detailTopToolBarInfo.callButtonShowTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 97), detailTopToolBarInfo.callButtonShowTime);
        }
        // Each string is skipped when null or empty. The null check comes first so equals is never
        // called on null.
        if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 60), detailTopToolBarInfo.callButtonDescription);
        }
        if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 192), detailTopToolBarInfo.rewardIconUrl);
        }
        if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 190), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0L) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 140), detailTopToolBarInfo.maxTimeOut);
        }
        return jsonObject;
    }
}
