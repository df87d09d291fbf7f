/*
 * Page launch parameters parsed from JSON. The inherited parsing fills pageUrl and extra, then
 * parseJson builds adTemplate from a template string held inside the same JSON. As in CardInfo,
 * invalid template text is reported and leaves adTemplate unchanged. Any other throwable during
 * this step is swallowed.
 */
package com.kwad.sdk.core.webview.handler.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面启动参数
 */
@KsJson
public final class TemplateInfo extends ResponseModel {

    /**
     * 页面地址
     */
    public String pageUrl;

    /**
     * 额外参数
     */
    public String extra;

    /**
     * 由 JSON 字符串解析出的广告模板
     */
    public AdTemplate adTemplate;

    @Override
    public void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            String adTemplateJson = json.optString(StringDecoder.decode(new byte[]{}, 134));

            if (!StringUtils.isNullString(adTemplateJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(adTemplateJson);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(jsonObject);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable e) {
        }
    }
}
