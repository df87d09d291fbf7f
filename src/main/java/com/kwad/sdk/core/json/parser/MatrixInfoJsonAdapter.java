/*
 * Converts a matrix info model to and from JSON. Parsing recreates two nested models and the tag
 * list from sub-objects and an array, delegating each element to its own parseJson. Building
 * writes all three parts back without any skipping.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatrixInfoJsonAdapter implements JsonParser {
    private static void parseMatrixInfo(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Styles and adDataV2 are new objects on every parse; optJSONObject passes null to their
        // parseJson when the key is missing or not an object.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 212)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 112)));
        // The tag list is reset first, so tags from an earlier parse never linger.
        adMatrixInfo.tag = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 162));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                // Non-object entries reach parseJson as null but are still appended, so the list
                // length always equals the array length.
                matrixTag.parseJson(optJSONArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject buildMatrixJson(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        // When the caller passes an object, fields are written into it and that same object is
        // returned; otherwise a fresh one is created.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 207), adMatrixInfo.styles);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 200), adMatrixInfo.adDataV2);
        // The tag list is written even when it is empty.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 220), adMatrixInfo.tag);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseMatrixInfo((AdMatrixInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildMatrixJson((AdMatrixInfo) model, jSONObject);
    }
}
