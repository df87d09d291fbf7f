/*
 * Converts a CommercialInfoParam to and from a JSONObject holding four string fields: category,
 * tag, name and extra. parseJson and toJson only cast the generic JsonModel and hand it to the two
 * private helpers, so passing any other model type throws ClassCastException. Reading fills every
 * field from the object. Writing adds only the fields that are non-null and non-empty, so a param
 * whose strings are all empty becomes an empty object and reads back as all empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.commercial.info.CommercialInfoParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJsonConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        applyCommercialInfoJson((CommercialInfoParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildCommercialInfoJson((CommercialInfoParam) model, jsonObject);
    }

    /**
     * With a null object nothing is assigned, and the param keeps whatever values it already had;
     * a missing key makes optString return "".
     */
    private static void applyCommercialInfoJson(CommercialInfoParam commercialInfoParam, JSONObject jSONObject) {
        if (jSONObject != null) {
            commercialInfoParam.category = jSONObject.optString(StringDecoder.decode(new byte[]{}, 151));
            // optString yields the text "null" when the key holds JSONObject.NULL, and the same
            // text when the value really is the string "null". Both cases become "", so readers
            // only ever see one empty marker.
            if (JSONObject.NULL.toString().equals(commercialInfoParam.category)) {
                commercialInfoParam.category = "";
            }
            commercialInfoParam.tag = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 12));
            if (JSONObject.NULL.toString().equals(commercialInfoParam.tag)) {
                commercialInfoParam.tag = "";
            }
            commercialInfoParam.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 212));
            if (JSONObject.NULL.toString().equals(commercialInfoParam.name)) {
                commercialInfoParam.name = "";
            }
            commercialInfoParam.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 230));
            if (JSONObject.NULL.toString().equals(commercialInfoParam.extra)) {
                commercialInfoParam.extra = "";
            }
        }
    }

    /**
     * When the caller passes an object, the fields are written into it, so its other keys stay and
     * matching keys are overwritten. A null argument gets a fresh object.
     */
    private static JSONObject buildCommercialInfoJson(CommercialInfoParam commercialInfoParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialInfoParam.category;
        // Null and empty strings are skipped rather than written, which matches the "" that
        // parsing gives a missing key.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 76), commercialInfoParam.category);
        }
        String str2 = commercialInfoParam.tag;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), commercialInfoParam.tag);
        }
        String str3 = commercialInfoParam.name;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 78), commercialInfoParam.name);
        }
        String str4 = commercialInfoParam.extra;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 147), commercialInfoParam.extra);
        }
        return jSONObject;
    }
}
