/*
 * Moves a CardInfo between a JSONObject and its fields: flags for offline, muted, auto play and
 * visibility, plus display mode, error code, page type, name and status, ad style, creative id and
 * a nested WebViewPageParam. Keys and several fallback values are decoded at run time through
 * StringDecoder and StringDecryptKt. Reading overwrites every field and uses decoded fallbacks,
 * not zero, for page type, visibility, creative id and ad style. Writing always emits page type,
 * the nested param, visibility, creative id and ad style, and emits the rest only when they differ
 * from false, zero or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.core.webview.handler.card.WebViewPageParam;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class WebViewAdInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel cardInfo, org.json.JSONObject cardInfoJSONObject) {
        parseFields((CardInfo) cardInfo, cardInfoJSONObject);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel cardInfo, org.json.JSONObject cardInfoJSONObject) {
        return toFields((CardInfo) cardInfo, cardInfoJSONObject);
    }

    /**
     * A null object leaves all fields as they were. Otherwise each field is reassigned, so missing
     * booleans become false and missing numbers become 0, except where a fallback is given.
     */
    private static void parseFields(CardInfo cardInfo, org.json.JSONObject cardInfoJSONObject) {
        if (cardInfoJSONObject == null) {
            return;
        }

        cardInfo.isOffline = cardInfoJSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 168));
        cardInfo.displayMode = cardInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 17));
        cardInfo.errorCode = cardInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 19));
        // default values are parsed from encoded strings
        cardInfo.pageType = cardInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 20), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 50)).intValue());
        // The nested param is always a fresh WebViewPageParam. Its parseJson receives null when
        // the key is absent or its value is not an object.
        cardInfo.adTemplateInfo = new WebViewPageParam();
        cardInfo.adTemplateInfo.parseJson(cardInfoJSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 207)));
        // The fallback flag comes from new Boolean on a decoded string, which is true only when
        // that string equals "true", ignoring case.
        cardInfo.isVisible = cardInfoJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 123), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 227)).booleanValue());
        // The creative id fallback is parsed as a long by JsonUtils.parseLong and unboxed. It
        // applies only when the key is missing or its value is not numeric.
        cardInfo.creativeId = cardInfoJSONObject.optLong(StringDecoder.decode(new byte[]{}, 15), com.kwad.sdk.utils.JsonUtils.parseLong(StringDecryptKt.decryptString(new byte[]{}, 20)).longValue());
        cardInfo.pageName = cardInfoJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 233));
        // optString reports a JSON null as the text "null", which is stored as an empty string.
        if (org.json.JSONObject.NULL.toString().equals(cardInfo.pageName)) {
            cardInfo.pageName = "";
        }
        cardInfo.pageStatus = cardInfoJSONObject.optInt(StringDecoder.decode(new byte[]{}, 208));
        cardInfo.adStyle = cardInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 207), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 162)).intValue());
        cardInfo.isMuted = cardInfoJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 71));
        cardInfo.isAutoPlay = cardInfoJSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 120));
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it.
     */
    private static org.json.JSONObject toFields(CardInfo cardInfo, org.json.JSONObject cardInfoJSONObject) {
        if (cardInfoJSONObject == null) {
            cardInfoJSONObject = new org.json.JSONObject();
        }

        // False is the default for booleans, so only true is written. Parsing the output then
        // reads false for the missing key through optBoolean.
        if (cardInfo.isOffline) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 234), cardInfo.isOffline);
        }
        if (cardInfo.displayMode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 219), cardInfo.displayMode);
        }
        if (cardInfo.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 237), cardInfo.errorCode);
        }
        // Page type, the nested param, visibility and creative id are written with no default
        // check. A page type of 0 therefore appears in the output instead of being left out as the
        // other zeros are.
        com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 235), cardInfo.pageType);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 234), cardInfo.adTemplateInfo);
        com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 1), cardInfo.isVisible);
        com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 5), cardInfo.creativeId);
        if (cardInfo.pageName != null && !cardInfo.pageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 149), cardInfo.pageName);
        }
        if (cardInfo.pageStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 162), cardInfo.pageStatus);
        }
        // Ad style is also written unconditionally, so a value of 0 is emitted rather than
        // skipped.
        com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 15), cardInfo.adStyle);
        if (cardInfo.isMuted) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecoder.decode(new byte[]{}, 138), cardInfo.isMuted);
        }
        if (cardInfo.isAutoPlay) {
            com.kwad.sdk.utils.JsonUtils.putValue(cardInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 67), cardInfo.isAutoPlay);
        }
        return cardInfoJSONObject;
    }
}
