/*
 * Maps the single end-card switch flag of AdInfo.FullScreenVideoInfo to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = (AdInfo.FullScreenVideoInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optBoolean returns false for a missing key or for a value that is neither a boolean nor
        // a "true"/"false" string.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 161));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = (AdInfo.FullScreenVideoInfo) jsonModel;
        // When no target object is given, a new one is created and returned, so callers always get
        // a non-null result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The flag is written only when it is true, and reading a missing key back yields false.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return jSONObject;
    }
}
