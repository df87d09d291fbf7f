/*
 * Converts a detail web card info model to and from org.json objects. parseJson casts the generic
 * model and hands it to readFromJson, which fills every field from the object; toJson casts it and
 * hands it to writeToJson, which adds only non-default fields. Each JSON key comes from a decoder
 * call made at that moment. Both entry points cast, so any other JsonModel type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DetailWebCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }

    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched rather than resetting its fields.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 when a key is missing or not numeric, so absent numbers
        // become zero.
        detailWebCardInfo.style = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 178));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 194));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 3));
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 110));
        detailWebCardInfo.cardUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 87));
        // optString turns a JSON null into the text "null"; this maps it, and a literal "null"
        // string, to empty, while a missing key already yields empty.
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 153));
        detailWebCardInfo.cardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 168));
    }

    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null target gets a fresh object, so callers always receive a non-null result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out; reading such output back still gives zero through the opt
        // defaults, e.g. cardType 0 is omitted and parses as 0.
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 54), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 235), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 251), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 94), detailWebCardInfo.typePortrait);
        }
        String str = detailWebCardInfo.cardUrl;
        // Null or empty strings are left out, matching how parsing maps missing strings to empty.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 17), detailWebCardInfo.cardUrl);
        }
        String str2 = detailWebCardInfo.cardData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 150), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 221), detailWebCardInfo.cardType);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // When the caller passes a non-null object, that same object is filled and returned.
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jSONObject);
    }
}
