/*
 * Moves a matrix template description between AdMatrixInfo.MatrixTemplate and a JSONObject: a URL,
 * a version string, a numeric version code and a templateMd5 string. parseJson and toJson cast the
 * model and call private static helpers. The reader overwrites all four fields when given an
 * object, and the writer adds only non-empty strings and a non-zero version code.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readMatrixTemplate((AdMatrixInfo.MatrixTemplate)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeMatrixTemplate((AdMatrixInfo.MatrixTemplate)model, json);
   }

   private static void readMatrixTemplate(AdMatrixInfo.MatrixTemplate template, JSONObject json) {
      if (json != null) {
         // Every string is normalized so a JSON null never reaches the model as the text "null"; a
         // missing key also reads as empty.
         template.templateUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 29));
         if (JSONObject.NULL.toString().equals(template.templateUrl)) {
            template.templateUrl = "";
         }

         template.templateVersion = json.optString(StringDecoder.decode(new byte[0], 0));
         if (JSONObject.NULL.toString().equals(template.templateVersion)) {
            template.templateVersion = "";
         }

         // templateVersionCode is a long and reads as 0L when the key is missing.
         template.templateVersionCode = json.optLong(StringDecoder.decode(new byte[0], 248));
         template.templateMd5 = json.optString(StringDecoder.decode(new byte[0], 212));
         if (JSONObject.NULL.toString().equals(template.templateMd5)) {
            template.templateMd5 = "";
         }

      }
   }

   private static JSONObject writeMatrixTemplate(AdMatrixInfo.MatrixTemplate template, JSONObject json) {
      JSONObject result = json;
      // With a null argument a new object is returned; otherwise the caller's object is modified
      // and returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (template.templateUrl != null && !template.templateUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 53), template.templateUrl);
      }

      if (template.templateVersion != null && !template.templateVersion.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 202), template.templateVersion);
      }

      // A version code of 0L is treated as unset and omitted, so code 12 is written but 0 is not.
      if (template.templateVersionCode != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 75), template.templateVersionCode);
      }

      if (template.templateMd5 != null && !template.templateMd5.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 79), template.templateMd5);
      }

      return result;
   }
}
