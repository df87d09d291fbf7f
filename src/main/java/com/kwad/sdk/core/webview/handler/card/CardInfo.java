/*
 * Holds the parameters a web card page sends, filled from JSON. parseJson first runs the inherited
 * field parsing. Only while errorCode and pageStatus are both still 0 does it overwrite them and
 * isMuted from a nested page info object, and build adTemplate from a JSON string field.
 * isFullScreen derives its answer from displayMode alone.
 */
package com.kwad.sdk.core.webview.handler.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web 卡片页面的参数
 */

@KsJson
public final class CardInfo extends ResponseModel {

    /**
     * 页面状态
     */
    public int pageStatus;

    /**
     * 错误吗
     */
    public int errorCode;

    /**
     * A value of -1 means JSON supplied no value; creativeId uses the same default.
     */
    public int adStyle = -1;

    /**
     * 页面地址
     */
    public String pageName;

    /**
     * page 唯一标识
     */
    public int pageType;

    /**
     * 是否Page被展示上了
     */
    public boolean isVisible = true;

    /**
     * 控制视频是否静音
     */
    public boolean isMuted = false;

    /**
     *
     * 视频非wifi条件下是否自动播放
     */
    public boolean isAutoPlay = false;

    public long creativeId = -1;

    public boolean isPreloaded;

    /**
     * 由 JSON 字符串解析出的广告模板
     */
    public AdTemplate adTemplate;

    /**
     * 页面参数
     */
    public WebViewPageParam adTemplateInfo;

    /**
     * 是否离线包启动
     */
    @Deprecated
    public boolean isOffline;

    /**
     * 是否使用老版本的离线包
     */
    @Deprecated
    public boolean isLegacy;

    /**
     * WebView显示模式，1 为全屏
     */
    public int displayMode;

    /**
     * Only displayMode 1 counts as full screen, so 0 or 2 both return false.
     */
    public boolean isFullScreen() {
        return 1 == displayMode;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        try {
            // If the inherited parsing already set errorCode or pageStatus to a non-zero value,
            // both keep that value, and adTemplate is not built either.
            if (errorCode == 0 && pageStatus == 0) {
                //根据page信息
                if (json.has(StringDecryptKt.decryptString(new byte[]{}, 15))) {
                    JSONObject pageInfoJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 68));
                    // getInt throws when a key is missing or not numeric, and a missing page
                    // object throws too. The outer catch swallows this, so fields already assigned
                    // keep their new values and the adTemplate step is skipped.
                    errorCode = pageInfoJson.getInt(StringDecoder.decode(new byte[]{}, 228));
                    pageStatus = pageInfoJson.getInt(StringDecryptKt.decryptString(new byte[]{}, 19));
                    isMuted = pageInfoJson.optBoolean(StringDecoder.decode(new byte[]{}, 110));
                }

                String adTemplateJson = json.optString(StringDecoder.decode(new byte[]{}, 231));
                // The template arrives as a JSON string, not a nested object, so it is parsed in a
                // second step. Text that StringUtils.isNullString rejects leaves adTemplate
                // unchanged.
                if (!StringUtils.isNullString(adTemplateJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(adTemplateJson);
                        adTemplate = new AdTemplate();
                        adTemplate.parseJson(jsonObject);
                    } catch (JSONException e) {
                        // Malformed template text fails before adTemplate is assigned, so it keeps
                        // its earlier value, and the error is reported, not dropped.
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}
