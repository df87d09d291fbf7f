/*
 * Translates an aggregate-ad record, one int type and two strings, between AdInfo.AdAggregateInfo
 * and a JSONObject. The JsonParser methods cast the model and delegate to a private static reader
 * or writer. The writer emits only fields that differ from their defaults, so an all-default
 * record yields no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AggregateInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Any JsonModel of another type makes this cast throw ClassCastException.
      readAggregateInfo((AdInfo.AdAggregateInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeAggregateInfo((AdInfo.AdAggregateInfo)model, json);
   }

   private static void readAggregateInfo(AdInfo.AdAggregateInfo info, JSONObject json) {
      // A null json returns without touching info, so earlier field values survive.
      if (json != null) {
         info.aggregateAdType = json.optInt(StringDecoder.decode(new byte[0], 76));
         info.upperTab = json.optString(StringDecoder.decode(new byte[0], 134));
         // optString gives the text "null" for a JSON null, so this check turns that, and a
         // literal "null" string, into empty.
         if (JSONObject.NULL.toString().equals(info.upperTab)) {
            info.upperTab = "";
         }

         info.hotTagUrl = json.optString(StringDecoder.decode(new byte[0], 231));
         if (JSONObject.NULL.toString().equals(info.hotTagUrl)) {
            info.hotTagUrl = "";
         }

      }
   }

   private static JSONObject writeAggregateInfo(AdInfo.AdAggregateInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.aggregateAdType != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 42), info.aggregateAdType);
      }

      if (info.upperTab != null && !info.upperTab.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 77), info.upperTab);
      }

      if (info.hotTagUrl != null && !info.hotTagUrl.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 144), info.hotTagUrl);
      }

      return result;
   }
}
