/*
 * Converts an AdInfo model to and from an org.json JSONObject. parseJson and toJson cast the
 * generic JsonModel to AdInfo and hand it to the two private static helpers, so the class keeps no
 * state of its own. Parsing replaces every nested model and the track list with fresh instances,
 * and each nested model reads its own sub-object. Serialising writes nested models through
 * JsonUtils.putModel, but writes a scalar only when it differs from the default that the matching
 * opt* read gives back for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless JsonParser for AdInfo. The key for each field comes from a decoder call made at the
 * point of use, and parse and serialise make separate calls per field.
 */
public final class AdInfoJsonConverter implements JsonParser {
   /**
    * The cast to AdInfo throws ClassCastException if a model of any other type is passed.
    */
   @Override 
   public final void parseJson(JsonModel model, JSONObject json) {
      parseAdInfo((AdInfo) model, json);
   }

   @Override 
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo) model, json);
   }

   /**
    * Fills info in place from json. A null json leaves every field of info untouched, not reset.
    */
   private static void parseAdInfo(AdInfo info, JSONObject json) {
      if (json != null) {
         // Each nested model is created new before parsing, so values from an earlier parse into
         // the same AdInfo are dropped. optJSONObject returns null when the key is absent or not
         // an object, and that null goes straight to the nested parseJson.
         info.adBaseInfo = new com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo();
         info.adBaseInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 10)));
         info.advertiserInfo = new com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo();
         info.advertiserInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 208)));
         info.adConversionInfo = new com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo();
         info.adConversionInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 62)));
         info.adMaterialInfo = new com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo();
         info.adMaterialInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 255)));
         // The list is replaced even when the array is absent, so a missing key gives an empty
         // list, not null.
         info.adTrackInfoList = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 220));
         if (array != null) {
            // Elements are added in array order. An element that is not an object yields null from
            // optJSONObject, and an AdTrackInfo is still built from it and added, so the list
            // length always equals the array length.
            for(int i = 0; i < array.length(); ++i) {
               AdInfo.AdTrackInfo trackInfo = new AdInfo.AdTrackInfo();
               trackInfo.parseJson(array.optJSONObject(i));
               info.adTrackInfoList.add(trackInfo);
            }
         }

         info.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
         info.downloadSafeInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 240)));
         info.unDownloadConf = new AdInfo.UnDownloadConf();
         info.unDownloadConf.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 17)));
         // optInt, optLong and optBoolean give 0, 0L or false when the key is missing or the value
         // can't be converted, so an absent field and an explicit default can't be told apart.
         info.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 197));
         info.progress = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 40));
         info.soFarBytes = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 38));
         info.totalBytes = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 131));
         // optString turns a JSON null into the text "null". The check below maps that back to "",
         // so {key: null} and a missing key both give "". It also clears a real string whose text
         // is "null".
         info.downloadFilePath = json.optString(StringDecoder.decryptString(new byte[]{}, 94));
         if (JSONObject.NULL.toString().equals(info.downloadFilePath)) {
            info.downloadFilePath = "";
         }

         info.downloadId = json.optString(StringDecoder.decryptString(new byte[]{}, 99));
         if (JSONObject.NULL.toString().equals(info.downloadId)) {
            info.downloadId = "";
         }

         info.mStartDownloadTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 245));
         info.isAllowVideoAutoPlay = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 236));
         info.ksUaPattern = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 23));
         info.unionMark = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 17));
         info.adPreloadInfo = new AdInfo.AdPreloadInfo();
         info.adPreloadInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 89)));
         info.adSplashInfo = new AdInfo.AdSplashInfo();
         info.adSplashInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 56)));
         info.adBannerInfo = new AdInfo.AdBannerInfo();
         info.adBannerInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 173)));
         info.adDrawInfo = new AdInfo.AdDrawInfo();
         info.adDrawInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 2)));
         info.adStyleInfo = new AdStyleInfo();
         info.adStyleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 74)));
         info.adStyleInfo2 = new AdStyleInfo();
         info.adStyleInfo2.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 169)));
         info.adAggregateInfo = new AdInfo.AdAggregateInfo();
         info.adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 118)));
         info.adRewardInfo = new AdInfo.AdRewardInfo();
         info.adRewardInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 114)));
         // Same null-to-empty mapping as for the download path, applied to the server extension
         // string.
         info.serverExt = json.optString(StringDecoder.decryptString(new byte[]{}, 24));
         if (JSONObject.NULL.toString().equals(info.serverExt)) {
            info.serverExt = "";
         }

         info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
         info.adStyleConfInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 48)));
         info.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
         info.fullScreenVideoInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 250)));
         info.adFeedInfo = new AdInfo.AdFeedInfo();
         info.adFeedInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 16)));
         info.adInsertScreenInfo = new com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo();
         info.adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 119)));
         info.adProductInfo = new AdProductInfo();
         info.adProductInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 42)));
         // Left at 0 when the key is missing, matching the skip-on-zero rule in toJson.
         info.ocpcActionType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 50));
         info.adMatrixInfo = new AdMatrixInfo();
         info.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 187)));
         // Last field read, with the same "null" to "" mapping as the other strings.
         info.trace = json.optString(StringDecoder.decryptString(new byte[]{}, 77));
         if (JSONObject.NULL.toString().equals(info.trace)) {
            info.trace = "";
         }

      }
   }

   /**
    * Writes into the caller's object when one is given, which may already hold keys, and otherwise
    * into a new one. That same instance is what gets returned.
    */
   private static JSONObject toJson(AdInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Nested models are always handed to putModel, whatever their state. Whether a null model
      // writes anything depends on JsonUtils.
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 87), info.adBaseInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 46), info.advertiserInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 15), info.adConversionInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 17), info.adMaterialInfo);
      // The whole track list goes through putValue rather than putModel. How the list is encoded
      // depends on JsonUtils.
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 29), info.adTrackInfoList);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 169), info.downloadSafeInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 29), info.unDownloadConf);
      // Zero is skipped because optInt already yields 0 for a missing key. For example, status 0
      // writes nothing, and a later parse still reads 0.
      if (info.status != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 139), info.status);
      }

      if (info.progress != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 94), info.progress);
      }

      // Byte counts follow the same rule. soFarBytes 0 is omitted, while 1024 is written as a
      // long.
      if (info.soFarBytes != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 99), info.soFarBytes);
      }

      if (info.totalBytes != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 77), info.totalBytes);
      }

      // Only non-empty strings are written. An empty path produced by the "null" mapping in
      // parseAdInfo is omitted, and optString rebuilds it as "" on the next parse.
      if (info.downloadFilePath != null && !info.downloadFilePath.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 23), info.downloadFilePath);
      }

      if (info.downloadId != null && !info.downloadId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 39), info.downloadId);
      }

      if (info.mStartDownloadTime != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 158), info.mStartDownloadTime);
      }

      // Booleans are written only when true, since optBoolean restores false for an absent key.
      if (info.isAllowVideoAutoPlay) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 173), info.isAllowVideoAutoPlay);
      }

      if (info.ksUaPattern) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 54), info.ksUaPattern);
      }

      if (info.unionMark) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 219), info.unionMark);
      }

      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 145), info.adPreloadInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 29), info.adSplashInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 33), info.adBannerInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 34), info.adDrawInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 28), info.adStyleInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 77), info.adStyleInfo2);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 251), info.adAggregateInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 248), info.adRewardInfo);
      // Same non-null, non-empty guard as the other strings, so an empty extension string is not
      // written.
      if (info.serverExt != null && !info.serverExt.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 7), info.serverExt);
      }

      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 89), info.adStyleConfInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 90), info.fullScreenVideoInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 50), info.adFeedInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 231), info.adInsertScreenInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 220), info.adProductInfo);
      // The action type is omitted when 0, the value optInt gives back for a missing key.
      if (info.ocpcActionType != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 46), info.ocpcActionType);
      }

      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 20), info.adMatrixInfo);
      // The trace string is written only when it is non-null and non-empty, like the other
      // strings.
      if (info.trace != null && !info.trace.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 13), info.trace);
      }

      // When the caller passed a JSONObject, the return value is that same mutated object, not a
      // copy.
      return result;
   }
}
