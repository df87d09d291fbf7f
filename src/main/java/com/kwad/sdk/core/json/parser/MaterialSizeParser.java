/*
 * Converts a material's pixel width and height between AdInfo.MaterialSize and a JSONObject.
 * parseJson and toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readMaterialSize((AdInfo.MaterialSize)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeMaterialSize((AdInfo.MaterialSize)model, json);
   }

   private static void readMaterialSize(AdInfo.MaterialSize size, JSONObject json) {
      if (json != null) {
         // optInt yields 0 for a missing key, so an empty object sets both dimensions to 0.
         size.width = json.optInt(StringDecryptKt.decryptString(new byte[0], 103));
         size.height = json.optInt(StringDecoder.decode(new byte[0], 232));
      }
   }

   private static JSONObject writeMaterialSize(AdInfo.MaterialSize size, JSONObject json) {
      // Passing null creates the output object; otherwise entries go into the caller's object.
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A zero dimension is omitted; a 300 by 0 size produces only the width entry.
      if (size.width != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 193), size.width);
      }

      if (size.height != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 77), size.height);
      }

      return result;
   }
}
