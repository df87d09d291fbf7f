/*
 * Maps a DrawMaterialInfo's status, material type, material URL and cost time to and from a
 * JSONObject, with keys decoded at run time through StringDecoder or StringDecryptKt. The public
 * JsonParser methods only cast the model and delegate to static helpers. Reading overwrites all
 * four fields, and writing omits zero numbers and null or empty URLs.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class DrawMaterialInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel materialInfo, org.json.JSONObject materialInfoJSONObject) {
        parseFields((DrawMaterialInfo) materialInfo, materialInfoJSONObject);
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel materialInfo, org.json.JSONObject materialInfoJSONObject) {
        return toFields((DrawMaterialInfo) materialInfo, materialInfoJSONObject);
    }

    /**
     * Returns at once on a null object and leaves the model untouched. Otherwise missing numeric
     * keys become 0 and a missing URL becomes an empty string.
     */
    private static void parseFields(DrawMaterialInfo materialInfo, org.json.JSONObject materialInfoJSONObject) {
        if (materialInfoJSONObject == null) {
            return;
        }

        materialInfo.status = materialInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 152));
        materialInfo.materialType = materialInfoJSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 151));
        materialInfo.materialUrl = materialInfoJSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 194));
        // A JSON null arrives from optString as the text "null" and is stored as an empty string
        // instead.
        if (org.json.JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        materialInfo.costTime = materialInfoJSONObject.optLong(StringDecoder.decode(new byte[]{}, 116));
    }

    /**
     * Creates the JSON object only when the caller passes null, then returns whichever object was
     * filled.
     */
    private static org.json.JSONObject toFields(DrawMaterialInfo materialInfo, org.json.JSONObject materialInfoJSONObject) {
        if (materialInfoJSONObject == null) {
            materialInfoJSONObject = new org.json.JSONObject();
        }

        if (materialInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(materialInfoJSONObject, StringDecryptKt.decryptString(new byte[]{}, 146), materialInfo.status);
        }
        if (materialInfo.materialType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(materialInfoJSONObject, StringDecoder.decode(new byte[]{}, 36), materialInfo.materialType);
        }
        if (materialInfo.materialUrl != null && !materialInfo.materialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(materialInfoJSONObject, StringDecoder.decode(new byte[]{}, 208), materialInfo.materialUrl);
        }
        // costTime is a long. A value of 0 is left out, and reading the output back yields
        // optLong's default of 0.
        if (materialInfo.costTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(materialInfoJSONObject, StringDecoder.decode(new byte[]{}, 126), materialInfo.costTime);
        }
        return materialInfoJSONObject;
    }
}
