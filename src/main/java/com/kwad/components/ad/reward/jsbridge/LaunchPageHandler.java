/*
 * Bridge handler that, on each JS request, either closes the reward ad through
 * RewardPresenterHelper or opens the ad's web page activity. The openInPresenter flag in the
 * payload decides which. The context, ad template and presenter are captured at construction and
 * cleared in onDestroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class LaunchPageHandler implements BridgeHandler {
    private Context mContext;
    private AdTemplate mAdTemplate;
    private PresenterContext rewardPage;

    public LaunchPageHandler(Context context, PresenterContext presenterContext) {
        this.mContext = context;
        // The template is read from the presenter here, so the constructor needs a non-null
        // presenter.
        this.mAdTemplate = presenterContext.mAdTemplate;
        this.rewardPage = presenterContext;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Errors from parsing or from launching are logged and swallowed, so a bad payload opens
        // and closes nothing.
        try {
            LaunchParams launchParams = new LaunchParams();
            launchParams.parseJson(new JSONObject(str));
            launchPage(launchParams);
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 38);
    }

    @Override
    public final void onDestroy() {
        this.rewardPage = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    private void launchPage(LaunchParams launchParams) {
        // True closes the ad and returns before any launch. False opens the web page activity with
        // the stored context and template.
        if (launchParams.openInPresenter) {
            RewardPresenterHelper.closeAd(this.rewardPage);
            return;
        }
        AdWebViewActivityProxy.launch(this.mContext, this.mAdTemplate);
    }

    @KsJson
    public static class LaunchParams extends ResponseModel {
        /**
         * The Java field default is false, which selects the web page launch unless parsing sets
         * it.
         */
        public boolean openInPresenter;
    }
}
