/*
 * Converts a StyleComponentInfo to and from a JSONObject. It holds two nested
 * ComponentTemplateInfo models, playCardInfo and endCardInfo, plus a boolean styleComponentFlag.
 * The JsonParser overrides cast the generic model and delegate. Each nested model is filled by its
 * own parseJson, and the flag is written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class StyleComponentInfoParser implements JsonParser {

    /**
     * Null input keeps the current values. Otherwise both card infos are replaced with new
     * instances even when their keys are absent, since optJSONObject then passes null to their
     * parseJson.
     */
    private static void parseJson(final AdMatrixInfo.StyleComponentInfo styleComponentInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        (styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo()).parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 32)));
        (styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo()).parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 23)));
        // A missing or non-boolean flag parses as false.
        styleComponentInfo.styleComponentFlag = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 84));
    }

    private static JSONObject toJson(final AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Both card models go to putModel without a null check, unlike the flag below.
        JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 136), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 155), styleComponentInfo.endCardInfo);
        // A false flag is omitted, so it round-trips the same as a missing key.
        if (styleComponentInfo.styleComponentFlag) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 112), styleComponentInfo.styleComponentFlag);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        // Any model that is not a StyleComponentInfo makes this cast throw ClassCastException.
        parseJson((AdMatrixInfo.StyleComponentInfo)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((AdMatrixInfo.StyleComponentInfo)json, object);
    }

}
