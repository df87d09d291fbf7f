/*
 * Reads and writes an AdStatusInfo's cache flag, time stamps and download fields against a
 * JSONObject, with the JsonParser methods casting the model and delegating to static helpers.
 * Every field falls back to false or 0 when its key is absent. writeToJson puts a field only when
 * it is true or nonzero, so a default value round-trips as a missing key. Keys are obtained from
 * StringDecoder or StringDecryptKt calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdStatusInfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFromJson((AdStatusInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((AdStatusInfo)model, json);
   }

   private static void readFromJson(AdStatusInfo info, JSONObject json) {
      // A null json assigns nothing, so all six fields keep their previous values.
      if (json != null) {
         info.loadFromCache = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 156), false);
         // Times and the size use optLong, so a value past Integer.MAX_VALUE, such as 3000000000,
         // is kept whole instead of being truncated.
         info.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 40), 0L);
         info.downloadFinishTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 98), 0L);
         info.downloadType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 213), 0);
         info.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 146), 0L);
         info.downloadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 59), 0);
      }
   }

   // Only values that differ from their defaults are written.
   private static JSONObject writeToJson(AdStatusInfo info, JSONObject json) {
      JSONObject result = json;
      // The given object is extended in place and returned; null yields a new object, so the
      // result is never null.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.loadFromCache) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 222), info.loadFromCache);
      }

      if (info.loadDataTime != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 213), info.loadDataTime);
      }

      if (info.downloadFinishTime != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 41), info.downloadFinishTime);
      }

      if (info.downloadType != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 144), info.downloadType);
      }

      // Once written, a downloadSize of 0 looks the same as an unset one, because both leave the
      // key out.
      if (info.downloadSize != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 179), info.downloadSize);
      }

      if (info.downloadStatus != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 79), info.downloadStatus);
      }

      return result;
   }
}
