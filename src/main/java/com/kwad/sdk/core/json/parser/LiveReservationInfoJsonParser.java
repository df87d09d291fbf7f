/*
 * Converts AdMatrixInfo.MerchantLiveReservationInfo to and from JSON. Parsing fills flat string,
 * int and boolean fields, copies an array into bookUserUrlList and lets the nested playEndCard
 * parse itself. Serialising writes each flat field only when it differs from the value the parser
 * gives a missing key, so omitted keys read back unchanged. Both entry points cast JsonModel, so
 * another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveReservationInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseLiveReservationFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toLiveReservationJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    private static void parseLiveReservationFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        // Null input returns before anything is touched, so the list and the end card keep their
        // earlier values.
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 241));
        // Text equal to "null", which is how optString reports a JSON null, becomes "". That
        // matches what optString returns for a missing key.
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // optInt yields 0 for a missing or non-numeric key, so 0 is the unset value that toJson
        // skips.
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 131));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecryptKt.decryptString(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(new byte[]{}, 11));
        // The list is rebuilt on each parse, so it is empty, not null, when the array key is
        // missing, and old entries never carry over.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 64));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null in the array throws
                // ClassCastException before displayBookCount and playEndCard are read.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(new byte[]{}, 186));
        // A new end card is assigned before its parseJson runs, so playEndCard is set even when
        // optJSONObject returns null for a missing key.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 229)));
    }

    private static JSONObject toLiveReservationJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = merchantLiveReservationInfo.title;
        // Null and empty strings are left out; the parser turns a missing key back into "", so an
        // empty title round-trips.
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 113), merchantLiveReservationInfo.userHeadUrl);
        }
        // A count of 5 is written, while 0 is dropped and parses back as 0.
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 147), merchantLiveReservationInfo.bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 86), merchantLiveReservationInfo.liveStartTime);
        }
        // Flags are written only when true, since optBoolean reads a missing key as false.
        if (merchantLiveReservationInfo.displayWeakCard) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 163), merchantLiveReservationInfo.displayWeakCard);
        }
        // The URL list has no emptiness check and is passed on as is, even when it holds no
        // entries.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), merchantLiveReservationInfo.displayBookCount);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 20), merchantLiveReservationInfo.playEndCard);
        return json;
    }
}
