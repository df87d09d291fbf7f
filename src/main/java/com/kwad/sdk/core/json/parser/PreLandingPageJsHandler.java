/*
 * Converts the preLandingPageShowType integer of AdMatrixInfo.PreLandingPageTKInfo to and from
 * JSON for the JsonParser interface. parseJson and toJson cast the model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PreLandingPageJsHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPreLandingPage((AdMatrixInfo.PreLandingPageTKInfo) model, jSONObject) ;
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePreLandingPage((AdMatrixInfo.PreLandingPageTKInfo) model, jSONObject) ;
    }

    private static void readPreLandingPage(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key yields the fallback that JsonUtils.parseInteger produces
        // from a decoded string, not 0. That fallback is computed on each call, even when the key
        // exists.
        preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 1), JsonUtils.parseInteger(StringDecoder.decodeString(new byte[]{97}, 154)).intValue());
    }

    private static JSONObject writePreLandingPage(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written unconditionally, so a value of 0 is kept in the output rather than dropped as in
        // the other writers.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 151), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }
}
