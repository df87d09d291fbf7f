/*
 * Converts an AdInfo.AdShowVideoH5Info to and from a JSONObject: parseJson and toJson cast the
 * generic JsonModel to that type and hand off to private static helpers. Reading fills an int page
 * type and three H5 video flags, falling back to 0 or false when a key is absent or has the wrong
 * type, while writing emits only non-default values. Every key is produced at each use by a
 * StringDecryptKt or StringDecoder call rather than held in a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdShowVideoH5InfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if any other JsonModel type is passed in.
      readFromJson((AdInfo.AdShowVideoH5Info)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdInfo.AdShowVideoH5Info)model, json);
   }

   private static void readFromJson(AdInfo.AdShowVideoH5Info info, JSONObject json) {
      // A null json assigns nothing, so every field of info keeps its previous value.
      if (json != null) {
         info.showPageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 28), 0);
         info.videoAutoLoopAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 89), false);
         info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 185), false);
         info.videoClickAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 128), false);
      }
   }

   // Only values that differ from their defaults are written.
   private static JSONObject writeToJson(AdInfo.AdShowVideoH5Info info, JSONObject json) {
      JSONObject result = json;
      // A passed-in object is extended in place and keeps its other entries; a new object is
      // created only for null, so the return value is never null.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.showPageType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 73), info.showPageType);
      }

      if (info.videoAutoLoopAtH5) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 22), info.videoAutoLoopAtH5);
      }

      if (info.videoMutedAtH5) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 174), info.videoMutedAtH5);
      }

      if (info.videoClickAtH5) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 70), info.videoClickAtH5);
      }

      return result;
   }
}
