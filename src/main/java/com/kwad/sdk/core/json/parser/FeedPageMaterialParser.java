/*
 * Reads and writes a feed-page material entry against a JSONObject: an int type, a URL string and
 * a long creative id. The interface methods cast to FeedPageInfo.MaterialInfo and delegate to the
 * private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class FeedPageMaterialParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFeedPage((FeedPageInfo.MaterialInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFeedPage((FeedPageInfo.MaterialInfo)model, json);
   }

   private static void readFeedPage(FeedPageInfo.MaterialInfo material, JSONObject json) {
      if (json != null) {
         // Missing keys read as 0 through optInt and optLong, the same value the writer treats as
         // absent, so a round trip keeps the zeros.
         material.materialType = json.optInt(StringDecoder.decode(new byte[0], 134));
         material.materialUrl = json.optString(StringDecoder.decode(new byte[0], 147));
         // Without this, a JSON null would be stored as the four-letter text and later written
         // back as a real string.
         if (JSONObject.NULL.toString().equals(material.materialUrl)) {
            material.materialUrl = "";
         }

         material.creativeId = json.optLong(StringDecoder.decode(new byte[0], 13));
      }
   }

   private static JSONObject writeFeedPage(FeedPageInfo.MaterialInfo material, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (material.materialType != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 35), material.materialType);
      }

      if (material.materialUrl != null && !material.materialUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 106), material.materialUrl);
      }

      // A creativeId of 0L is left out of the output.
      if (material.creativeId != 0L) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 103), material.creativeId);
      }

      return result;
   }
}
