/*
 * Converts an AdGlobalConfigInfo to and from a JSONObject for the shared JsonParser interface.
 * parseJson and toJson cast the generic model and hand it to private static helpers. Every JSON
 * key comes from a decoding call at run time, not from a literal. Parsing reads an int page type,
 * a boolean flag and three nested objects, each built fresh and filled by its own parseJson.
 * Writing emits the scalars only when they are non-default and passes the nested models to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdGlobalConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdGlobalConfigInfo.
        parseFields((AdGlobalConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdGlobalConfigInfo) model, json);
    }

    private static void parseFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 191));
        // Each nested object is replaced by a new instance before parsing, so earlier contents are
        // discarded; optJSONObject yields null for an absent or non-object key.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 102)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 96)));
        adGlobalConfigInfo.uaidEnable = json.optBoolean(StringDecoder.decode(new byte[]{}, 224));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 51)));
    }

    private static JSONObject writeFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int pageType = adGlobalConfigInfo.neoPageType;
        // A zero page type is left out, and optInt also gives 0 for a missing key.
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 204), pageType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 229), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putModel(json, StringDecryptKt.decrypt(new byte[]{}, 208), adGlobalConfigInfo.cycleAggregationInfo);
        boolean uaidEnable = adGlobalConfigInfo.uaidEnable;
        // False is omitted for the same reason, since optBoolean defaults to false.
        if (uaidEnable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), uaidEnable);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 176), adGlobalConfigInfo.adVideoPreCacheConfig);
        return json;
    }
}
