/*
 * Opens an ad's landing page when the script asks. The request may carry an ad template as a JSON
 * string. If that template parses to an ad with entries in its adInfoList, it is opened; otherwise
 * the template given at construction is used. The click goes through AdConfirmTracker with a
 * forced, automatic jump and no confirmation.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.confirm.AdConfirmTracker;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

/**
 * @description 打开落地页
*/
public final class OpenLandingPageHandler implements JsBridgeHandler {
    /**
     * Supplies the web view whose context is used to start the landing page.
     */
    public final AdWebCardHelper host;
    private AdTemplate mAdTemplate;

    public OpenLandingPageHandler(@NonNull AdWebCardHelper adWebCardHelper,
                                  @NonNull AdTemplate adTemplate) {
        this.host = adWebCardHelper;
        this.mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate adTemplate) {
        // Sets the force-jump flag on the template object itself, so whichever template is passed
        // is changed, including the constructor's one.
        adTemplate.mIsForceJumpLandingPage = true;
        AdConfirmTracker.handleAdClick(new AdConfirmTracker.AdConfirmInfo(this.host
                .webView.getContext())
                .setAdTemplate(adTemplate)
                .setActionType(1)
                .setForceJump(true)
                .setAutoJump(true)
                .setShowConfirm(false));
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        try {
            JSONObject jsonObj = new JSONObject(str);
            // A fresh template that stays unparsed when the request carries none, so the fallback
            // below applies.
            AdTemplate adTemplate = new AdTemplate();
            if (jsonObj.has(oOOo0oOo.oOOo0oOo(new byte[]{}, 192))) {
                String adTemplateStr = jsonObj.getString(oOOo0oOo.oOOo0oOo(new byte[]{}, 139));
                adTemplate.parseJson(new JSONObject(adTemplateStr));
            }
            // 传入的模板无广告信息时使用当前模板
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(mAdTemplate);
            }
            // Success is reported only after the open call returns. Any exception, including bad
            // JSON, is logged, and no callback follows.
            callback.onSuccess(null);
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 191);
    }

    @Override
    public final void onDestroy() {

    }
}
