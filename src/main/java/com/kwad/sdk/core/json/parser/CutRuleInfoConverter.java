/*
 * Converts an AdInfo.CutRuleInfo model, holding three integer layout measurements, to and from a
 * JSONObject. parseJson and toJson cast the generic model and delegate to private static helpers.
 * Missing keys read as 0 and zero values are not written, so 0 acts as the "not set" value in both
 * directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CutRuleInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        fillFromJson((AdInfo.CutRuleInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AdInfo.CutRuleInfo) model, jSONObject);
    }

    private static void fillFromJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        
        // optInt returns 0 for a missing or non-numeric key, so each of these three fields is 0
        // whenever the server omits it.
        cutRuleInfo.picHeight = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 166));
        
        cutRuleInfo.viewTopMargin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 111));
        
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
    }

    private static JSONObject toJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A height or margin of 0 is indistinguishable from "absent". For example, safeAreaHeight
        // 0 produces no key, and parsing that output yields 0 again.
        if (cutRuleInfo.picHeight != 0) {
            
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 141), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 156), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }
}
