/*
 * Maps an AdWebCardInfo model to and from a JSONObject. parseJson and toJson cast the generic
 * JsonModel to AdWebCardInfo and hand off to the private fromJson and toJson overloads. fromJson
 * copies each field from a key built by StringDecoder or StringDecryptKt. toJson writes each field
 * back under such a key only when it differs from its default. Passing any other JsonModel subtype
 * throws a ClassCastException at the cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoding.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdWebCardInfoConverter implements JsonParser {
    /**
     * A null object returns at once, leaving every field as it was. A numeric key that is missing
     * or not numeric reads as 0 through optLong and optInt, so an absent value and an explicit
     * zero look the same to callers.
     */
    private static void fromJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        String typeLandscapeKey = StringDecoder.decode(new byte[]{}, 26);
        long typeLandscape = json.optLong(typeLandscapeKey);
        adWebCardInfo.typeLandscape = typeLandscape;
        long typePortrait = json.optLong(StringDecoder.decode(new byte[]{}, 243));
        adWebCardInfo.typePortrait = typePortrait;
        String cardUrlKey = StringDecoder.decode(new byte[]{}, 58);
        adWebCardInfo.cardUrl = json.optString(cardUrlKey);
        // optString renders a JSON null as the text "null". This check turns that, and also a real
        // string "null", into "" so callers see one empty value.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        String cardDataKey = StringDecryptKt.decryptString(new byte[]{}, 220);
        adWebCardInfo.cardData = json.optString(cardDataKey);
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        String cardShowPlayCountKey = StringDecoder.decode(new byte[]{}, 5);
        adWebCardInfo.cardShowPlayCount = json.optInt(cardShowPlayCountKey);
        String cardShowTimeKey = StringDecryptKt.decryptString(new byte[]{}, 170);
        long cardShowTime = json.optLong(cardShowTimeKey);
        adWebCardInfo.cardShowTime = cardShowTime;
        String cardDelayTimeKey = StringDecryptKt.decryptString(new byte[]{}, 115);
        long cardDelayTime = json.optLong(cardDelayTimeKey);
        adWebCardInfo.cardDelayTime = cardDelayTime;
    }

    /**
     * A null target gets a fresh object; otherwise keys are added to the caller's object, and that
     * same object is returned. Fields equal to 0, or holding a null or empty string, are skipped,
     * so a card with all defaults adds no keys at all.
     */
    private static JSONObject toJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), adWebCardInfo.typePortrait);
        }
        String cardUrl = adWebCardInfo.cardUrl;
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 126), adWebCardInfo.cardUrl);
        }
        String cardData = adWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 158), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            String cardShowTimeKey = StringDecryptKt.decryptString(new byte[]{}, 134);
            JsonUtils.putValue(json, cardShowTimeKey, adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), adWebCardInfo.cardDelayTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }
}
