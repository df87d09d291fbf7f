/*
 * Converts an AdInfo.AdConversionInfo to and from a JSONObject, with every key produced at run
 * time by a decryptString call on StringDecoder or StringDecryptKt. parseJson and toJson cast the
 * generic JsonModel and hand off to two private static methods, so any other model type fails with
 * a ClassCastException. Parsing fills each field from its key, turns a JSON null string into empty
 * text, and builds new nested lists and models. Building writes most fields only when they are
 * non-empty, non-zero or true, and writes a few unconditionally. The parser keeps no state of its
 * own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models.
 */
public final class AdConversionJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdConversionInfo((AdInfo.AdConversionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the caller's json with fields added, or a new object when json is null.
        return buildAdConversionJson((AdInfo.AdConversionInfo) model, json);
    }

    private static void parseAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        // A null source returns at once, so the model keeps its current values instead of being
        // reset to defaults.
        if (json == null) {
            return;
        }
        adConversionInfo.h5Url = json.optString(StringDecoder.decryptString(new byte[]{}, 44));
        // optString returns the text "null" when the stored value is JSONObject.NULL. Mapping that
        // text to empty lets the builder's non-empty checks skip the field.
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt returns 0 for a missing or non-numeric key, so 0 means unset, which matches the
        // builder's h5Type != 0 check.
        adConversionInfo.h5Type = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 229));
        adConversionInfo.deeplinkUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A new list is assigned every time, so this field is non-null after parsing even when the
        // array is absent. An array of three elements yields three items in the same order.
        adConversionInfo.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 157));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an element that is not an object. The item is
                // still added to the list, so the list length always equals the array length.
                deeplinkItemInfo.parseJson(deeplinkConfArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = json.optString(StringDecryptKt.decryptString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = json.optString(StringDecryptKt.decryptString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean returns false for a missing key, so absent and false cannot be told apart.
        adConversionInfo.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 167));
        adConversionInfo.h5SecondConfirmationSwitch = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 111));
        adConversionInfo.appDownloadUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 49));
        adConversionInfo.retryH5TimeStep = json.optInt(StringDecoder.decryptString(new byte[]{}, 175), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 54)));
        adConversionInfo.playableUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A new PlayableStyleInfo is created first, so the field is non-null. Its parseJson
        // receives null when the key is absent.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 103)));
        adConversionInfo.liveServiceToken = json.optString(StringDecryptKt.decryptString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong returns 0 for a missing key, which the builder treats as unset.
        adConversionInfo.liveVisitorId = json.optLong(StringDecoder.decryptString(new byte[]{}, 34));
        // Like playableStyleInfo, this nested model is always created and then given the object,
        // or null, stored under its key.
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 115)));
        adConversionInfo.webUriSourceType = json.optInt(StringDecoder.decryptString(new byte[]{}, 18));
        adConversionInfo.callbackUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = json.optString(StringDecryptKt.decryptString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 136));
        adConversionInfo.needDeeplinkReplaceAdapta = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 157));
        adConversionInfo.interceptH5JumpAppMkt = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 2));
        adConversionInfo.interceptH5JumpTimeOut = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 95), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 15)));
        adConversionInfo.h5DeeplinkLimitedTimeMs = json.optInt(StringDecoder.decryptString(new byte[]{}, 225), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 48)));
        adConversionInfo.playableDeeplinkLimitedTimeMs = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 97), JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 57)));
        adConversionInfo.isSupportKeepPlaying = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 66));
        // Same fallback pattern as the int timings, but it uses optLong with JsonUtils.parseLong.
        adConversionInfo.keepPlayingBackOffTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 252), JsonUtils.parseLong(StringDecryptKt.decryptString(new byte[]{}, 119)));
    }

    private static JSONObject buildAdConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            // Lets a caller add fields into an existing object or get a new one back.
            json = new JSONObject();
        }
        // Null and empty strings are skipped. A field that parsing set to empty, because its key
        // was missing or held a JSON null, therefore emits no key.
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 77), adConversionInfo.h5Url);
        }
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 21), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 24), adConversionInfo.deeplinkUrl);
        }
        // Written with no null or empty check, so the output form of the list depends on what
        // JsonUtils.putValue does with it.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 167), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 197), adConversionInfo.deeplinkExtra);
        }
        if (adConversionInfo.adExt != null && !adConversionInfo.adExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 231), adConversionInfo.adExt);
        }
        // Booleans are written only when true, so a false value leaves no key, just as parsing
        // treats a missing key as false.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 199), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 206), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 204), adConversionInfo.appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 211), adConversionInfo.marketUrl);
        }
        // Zero is skipped, so an unset int and an explicit 0 serialize the same way.
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 135), adConversionInfo.supportThirdDownload);
        }
        // Always written, even at zero, unlike the optional ints. A reader therefore gets the
        // stored value and not the parser's fallback.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 172), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 76), adConversionInfo.playableUrl);
        }
        // The nested model is serialized through JsonUtils.putJsonModel and has no emptiness check
        // here.
        JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[]{}, 3), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 168), adConversionInfo.liveServiceToken);
        }
        // Zero means unset here, the same value optLong returns for a missing key.
        if (adConversionInfo.liveVisitorId != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 30), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{}, 159), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 117), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 194), adConversionInfo.callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 241), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 184), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 227), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 181), adConversionInfo.interceptH5JumpAppMkt);
        }
        // Like retryH5TimeStep, these three timing ints have parse-time fallbacks and are written
        // unconditionally.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 154), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 184), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 20), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 238), adConversionInfo.isSupportKeepPlaying);
        }
        // The back-off time is always written, which keeps it paired with its parseLong fallback
        // in the parser.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 189), adConversionInfo.keepPlayingBackOffTime);
        // Returns the same instance that was passed in whenever json was non-null.
        return json;
    }
}
