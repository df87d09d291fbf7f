/*
 * Maps an AdInfo.AdSplashInfo to and from a JSONObject, with the two JsonParser methods casting
 * the model and delegating to private static helpers. Reading takes ints, strings, a boolean, a
 * double and a nested CutRuleInfo. Some int fallbacks are not 0 but are parsed at runtime from
 * decoded strings through JsonUtils.parseInteger. Writing always emits logoPosition, mute, both
 * display seconds, splashShowClickButtonSwitch and cutRuleInfo. The other fields are emitted only
 * when they differ from 0, false or the empty string. Keys come from StringDecoder or
 * StringDecryptKt calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdSplashInfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((AdInfo.AdSplashInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdInfo.AdSplashInfo)model, json);
   }

   private static void readFromJson(AdInfo.AdSplashInfo info, JSONObject json) {
      // With a null json nothing is assigned, including cutRuleInfo, which then keeps whatever
      // reference it already held.
      if (json != null) {
         // The parseInteger fallback is evaluated on every call, even when the key is present,
         // because Java computes the argument before optInt runs.
         info.logoPosition = json.optInt(StringDecoder.decode(new byte[]{}, 61), (int)JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 52)));
         info.mute = json.optInt(StringDecoder.decode(new byte[]{}, 184), (int)JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 133)));
         info.skipType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 73), 0);
         // optString without a fallback returns "" for a missing key, so after the NULL check
         // below this field is never null once a non-null json has been read.
         info.skipTips = json.optString(StringDecoder.decode(new byte[]{}, 128));
         // optString yields "null" for JSON null values
         if (JSONObject.NULL.toString().equals(info.skipTips)) {
            // Mapping JSON null to "" lets the write side drop it through its empty-string check,
            // instead of storing the literal text "null".
            info.skipTips = "";
         }

         info.speakerMuteIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 162));
         if (JSONObject.NULL.toString().equals(info.speakerMuteIconUrl)) {
            info.speakerMuteIconUrl = "";
         }

         info.speakerIconUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 90));
         if (JSONObject.NULL.toString().equals(info.speakerIconUrl)) {
            info.speakerIconUrl = "";
         }

         info.imageDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 51), (int)JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 97)));
         info.videoDisplaySecond = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 150), (int)JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 216)));
         info.countdownShow = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 204), 0);
         info.fullScreenClickSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 25), 0);
         info.skipButtonPosition = json.optInt(StringDecoder.decode(new byte[]{}, 34), 0);
         info.splashShowClickButtonSwitch = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 49), (int)JsonUtils.parseInteger(StringDecoder.decode(new byte[]{}, 129)));
         info.skipSecond = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 64), 0);
         info.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 211), false);
         // optDouble without a fallback returns NaN when the key is missing or its value is not
         // numeric.
         info.impressionLimitSize = json.optDouble(StringDecoder.decode(new byte[]{}, 211));
         // A fresh CutRuleInfo replaces any existing one on every read, and its parseJson receives
         // null from optJSONObject when the nested value is absent or not an object.
         info.cutRuleInfo = new AdInfo.CutRuleInfo();
         info.cutRuleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 145)));
      }
   }

   private static JSONObject writeToJson(AdInfo.AdSplashInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Fields whose read fallback comes from parseInteger are written unconditionally, so a later
      // read sees the stored value rather than that fallback.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 188), info.logoPosition);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 241), info.mute);
      if (info.skipType != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 39), info.skipType);
      }

      // The null check covers strings that were never filled by readFromJson; equals("") then
      // leaves empty text out.
      if (info.skipTips != null && !info.skipTips.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 249), info.skipTips);
      }

      if (info.speakerMuteIconUrl != null && !info.speakerMuteIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 4), info.speakerMuteIconUrl);
      }

      if (info.speakerIconUrl != null && !info.speakerIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 97), info.speakerIconUrl);
      }

      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 27), info.imageDisplaySecond);
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 138), info.videoDisplaySecond);
      if (info.countdownShow != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 142), info.countdownShow);
      }

      if (info.fullScreenClickSwitch != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 85), info.fullScreenClickSwitch);
      }

      if (info.skipButtonPosition != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 230), info.skipButtonPosition);
      }

      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 115), info.splashShowClickButtonSwitch);
      if (info.skipSecond != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 139), info.skipSecond);
      }

      if (info.impressionStatisticalChangeSwitch) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 250), info.impressionStatisticalChangeSwitch);
      }

      // The comparison is exact, so any nonzero value passes, including the NaN that optDouble
      // yields for a missing key.
      if (info.impressionLimitSize != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 1), info.impressionLimitSize);
      }

      // cutRuleInfo is passed to putJsonModel even when null, leaving the handling of a null
      // nested model to JsonUtils.
      JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[]{}, 40), info.cutRuleInfo);
      return result;
   }
}
