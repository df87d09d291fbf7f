/*
 * Converts a SdkConfigData.TemplateConfigMap, which holds two nested TemplateConfig objects,
 * couponOpenConfig and couponInfoConfig, to and from JSON. Each nested object is written with
 * JsonUtils.putJsonModel. On reading, a fresh TemplateConfig is built and its own parseJson fills
 * it, so the field rules of the nested model live in that model, not here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    private static JSONObject toJsonCouponConfigs(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 83), templateConfigMap.couponOpenConfig);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 219), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }

    private static void parseCouponConfigs(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both nested configs are replaced with new instances on every parse, even when the
        // sub-object is absent, so earlier values are discarded. Their final state then depends on
        // what TemplateConfig.parseJson does with the result of optJSONObject, which may be null.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 241)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 167)));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCouponConfigs((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonCouponConfigs((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }
}
