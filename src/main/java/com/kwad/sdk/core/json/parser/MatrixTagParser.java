/*
 * Serializes a matrix tag, made of an int style id, a string type and a hide flag, to and from
 * JSON. It casts to AdMatrixInfo.MatrixTag before calling the private reader or writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readMatrixTag((AdMatrixInfo.MatrixTag)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeMatrixTag((AdMatrixInfo.MatrixTag)model, json);
   }

   private static void readMatrixTag(AdMatrixInfo.MatrixTag tag, JSONObject json) {
      if (json != null) {
         tag.styleId = json.optInt(StringDecryptKt.decryptString(new byte[0], 177));
         tag.type = json.optString(StringDecryptKt.decryptString(new byte[0], 242));
         // A JSON null type becomes empty, which the writer then skips.
         if (JSONObject.NULL.toString().equals(tag.type)) {
            tag.type = "";
         }

         // optBoolean falls back to false when the key is absent.
         tag.isHide = json.optBoolean(StringDecryptKt.decryptString(new byte[0], 209));
      }
   }

   private static JSONObject writeMatrixTag(AdMatrixInfo.MatrixTag tag, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (tag.styleId != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 8), tag.styleId);
      }

      if (tag.type != null && !tag.type.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 57), tag.type);
      }

      // Only true is written. False, the default, leaves the key out, and reading a missing key
      // gives false again, so the flag survives a round trip.
      if (tag.isHide) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 72), tag.isHide);
      }

      return result;
   }
}
