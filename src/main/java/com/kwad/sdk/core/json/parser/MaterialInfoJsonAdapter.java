/*
 * Copies an ad material record between its model object and JSON, in both directions. parseJson
 * and toJson cast the generic model and pass it to the private parse and build helpers. Parsing
 * reads the scalar fields with fallbacks and rebuilds the feature list from an array. Building
 * writes the fields back but leaves out the derived type when it is zero. Each key comes from its
 * own decryptString call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaterialInfoJsonAdapter implements JsonParser {
    private static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of the model as it was, including
        // the feature list.
        if (jSONObject == null) {
            return;
        }
        // optInt returns its second argument when the key is missing or not numeric, so the
        // fallback is the integer parsed from a decoded string rather than 0.
        adMaterialInfo.materialType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 204), JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 39)).intValue());
        adMaterialInfo.videoVoice = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 6), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 194)).booleanValue());
        // The list is replaced even when the array key is absent, so a reused model ends up with
        // an empty list instead of its earlier entries.
        adMaterialInfo.materialFeatureList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 124));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject yields null for a non-object entry, but the feature is still
                // added, so an array of 3 entries always gives a list of 3 elements.
                feature.parseJson(optJSONArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(feature);
            }
        }
        // No fallback is given here, so a missing or non-numeric key yields 0.
        adMaterialInfo.derivativeMaterialType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 189));
    }

    private static JSONObject buildMaterialJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 24), adMaterialInfo.materialType);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 185), adMaterialInfo.videoVoice);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 210), adMaterialInfo.materialFeatureList);
        // Zero is skipped; reading the output back gives 0 through optInt anyway, so the value
        // survives a round trip.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 18), adMaterialInfo.derivativeMaterialType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed.
        parseMaterialInfo((AdInfo.AdMaterialInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildMaterialJson((AdInfo.AdMaterialInfo) model, jSONObject);
    }
}
