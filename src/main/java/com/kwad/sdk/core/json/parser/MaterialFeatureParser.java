/*
 * Maps a single material feature to and from a JSONObject. It covers type, several image and video
 * URLs, photo id, video duration and size, like and comment counts, source and rule id. The
 * interface methods cast to AdInfo.AdMaterialInfo.MaterialFeature and call one static reader and
 * one static writer, which handle the fields in the same order. Reading overwrites every field
 * from the object, while writing adds a key only for a non-default value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature)model, json);
   }

   private static void readMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature feature, JSONObject json) {
      // When json is null, no field is touched, so values set beforehand survive.
      if (json != null) {
         // Each opt call falls back to 0, 0L or an empty string when its key is missing, so a
         // sparse object yields a feature with defaults rather than an exception.
         feature.featureType = json.optInt(StringDecoder.decode(new byte[0], 180));
         feature.materialUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 152));
         // The same null-to-empty rule repeats for all six string fields, which keeps them
         // non-null after reading.
         if (JSONObject.NULL.toString().equals(feature.materialUrl)) {
            feature.materialUrl = "";
         }

         // photoId, likeCount and commentCount are read with optLong so values beyond the int
         // range are kept whole.
         feature.photoId = json.optLong(StringDecryptKt.decryptString(new byte[0], 35));
         feature.coverUrl = json.optString(StringDecoder.decode(new byte[0], 239));
         if (JSONObject.NULL.toString().equals(feature.coverUrl)) {
            feature.coverUrl = "";
         }

         feature.videoDuration = json.optInt(StringDecryptKt.decryptString(new byte[0], 200));
         feature.firstFrame = json.optString(StringDecoder.decode(new byte[0], 127));
         if (JSONObject.NULL.toString().equals(feature.firstFrame)) {
            feature.firstFrame = "";
         }

         feature.blurBackgroundUrl = json.optString(StringDecoder.decode(new byte[0], 124));
         if (JSONObject.NULL.toString().equals(feature.blurBackgroundUrl)) {
            feature.blurBackgroundUrl = "";
         }

         feature.webpCoverUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 23));
         if (JSONObject.NULL.toString().equals(feature.webpCoverUrl)) {
            feature.webpCoverUrl = "";
         }

         feature.videoWidth = json.optInt(StringDecryptKt.decryptString(new byte[0], 219));
         feature.videoHeight = json.optInt(StringDecoder.decode(new byte[0], 110));
         feature.likeCount = json.optLong(StringDecoder.decode(new byte[0], 248));
         feature.commentCount = json.optLong(StringDecoder.decode(new byte[0], 107));
         feature.source = json.optInt(StringDecoder.decode(new byte[0], 215));
         feature.ruleId = json.optString(StringDecoder.decode(new byte[0], 216));
         if (JSONObject.NULL.toString().equals(feature.ruleId)) {
            feature.ruleId = "";
         }

      }
   }

   private static JSONObject writeMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature feature, JSONObject json) {
      JSONObject result = json;
      // The given object is filled in place when non-null; a fresh one is made only for null
      // input.
      if (json == null) {
         result = new JSONObject();
      }

      // Zero ints and longs, and null or empty strings, are left out. For example, a feature with
      // only videoWidth 720 set gets a single putValue call.
      if (feature.featureType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 92), feature.featureType);
      }

      if (feature.materialUrl != null && !feature.materialUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 216), feature.materialUrl);
      }

      if (feature.photoId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 31), feature.photoId);
      }

      if (feature.coverUrl != null && !feature.coverUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 126), feature.coverUrl);
      }

      if (feature.videoDuration != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 77), feature.videoDuration);
      }

      if (feature.firstFrame != null && !feature.firstFrame.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 12), feature.firstFrame);
      }

      if (feature.blurBackgroundUrl != null && !feature.blurBackgroundUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 68), feature.blurBackgroundUrl);
      }

      if (feature.webpCoverUrl != null && !feature.webpCoverUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 152), feature.webpCoverUrl);
      }

      // Width and height are checked separately, so a 0 height with a width of 1080 still emits
      // the width.
      if (feature.videoWidth != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 231), feature.videoWidth);
      }

      if (feature.videoHeight != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 146), feature.videoHeight);
      }

      if (feature.likeCount != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 67), feature.likeCount);
      }

      if (feature.commentCount != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 45), feature.commentCount);
      }

      if (feature.source != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 170), feature.source);
      }

      // A ruleId that was read from a JSON null is empty here and so is not written out.
      if (feature.ruleId != null && !feature.ruleId.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 90), feature.ruleId);
      }

      return result;
   }
}
