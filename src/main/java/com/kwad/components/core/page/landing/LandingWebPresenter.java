/*
 * Loads an ad's H5 landing URL into a KsAdWebView and attaches a JavaScript bridge to it when
 * bound to a recycled page. onBind takes the ad template from the RecyclePageHolder caller context
 * and configures the web view client. It then builds the shared AdWebCardHelper, creates the
 * bridge whose handlers read that helper, and finally loads the page. onDestroy releases the
 * bridge before destroying the web view, and both references are cleared, so repeated teardown
 * skips them.
 */
package com.kwad.components.core.page.landing;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecyclePageHolder;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.components.core.webview.jshandler.JsBaseHandler;
import com.kwad.components.core.webview.jshandler.JsBaseHandler2;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;

import app.crypto.text.StringDecryptKt;

public final class LandingWebPresenter extends Presenter {

    private KsAdWebView mAdWebView;
    private JsBridge mJsBridge;
    private AdWebCardHelper mWebConfig;
    private AdTemplate mAdTemplate;

    /**
     * Builds the helper that every data, action, state and secondary handler receives. It must run
     * before initJsBridge, because registerHandlers passes mWebConfig to the handlers and would
     * otherwise hand them null or a stale helper. Screen orientation is fixed at 0.
     */
    private void initConfig() {
        mWebConfig = new AdWebCardHelper();
        mWebConfig.setAdTemplate(mAdTemplate);
        mWebConfig.mScreenOrientation = 0;
        mWebConfig.mWebView = mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Destroys any bridge left from an earlier bind, so its resources are released before a
        // new bridge replaces it under the same interface name.
        releaseJsBridge();
        mJsBridge = new JsBridge(mAdWebView);
        registerHandlers(mJsBridge);
        mAdWebView.addJavascriptInterface(mJsBridge, StringDecryptKt.decryptString(new byte[]{}, 24));
    }

    /**
     * Four primary and two secondary handlers are registered. The host handler gets the same H5
     * URL that onBind loads and reports its call results to mPageListener.
     */
    private void registerHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsDataHandler(mWebConfig));
        jsBridge.registerHandler(new JsActionHandler(mWebConfig));
        jsBridge.registerHandler(new JsHandlerHost(mPageListener, AdInfoHelper.getH5Url(AdInfoHelper2.getAdInfo(mAdTemplate))));
        jsBridge.registerHandler(new JsStateHandler(mWebConfig));
        jsBridge.registerSecondaryHandler(new JsBaseHandler2(mWebConfig));
        jsBridge.registerSecondaryHandler(new JsBaseHandler(mWebConfig));
    }

    private void releaseJsBridge() {
        if (mJsBridge != null) {
            mJsBridge.destroy();
            mJsBridge = null;
        }
    }

    /**
     * Callback handed to JsHandlerHost; call results are accepted and ignored.
     */
    private JsHandlerHost.JsPageListener mPageListener = new JsHandlerHost.JsPageListener() {
        @Override
        public final void onCallResult(JsHandlerHost.JsCallResult callResult) {
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        // The caller context must be a RecyclePageHolder, otherwise the cast throws
        // ClassCastException.
        mAdTemplate = ((RecyclePageHolder) getCallerContext()).adTemplate;

        mAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        // URL checking is skipped for this client, and the ad template is attached before the
        // config is set back on the view.
        AdWebViewClient.ClientConfig clientConfig = mAdWebView.getClientConfig()
                .setSkipUrlCheck(true)
                .setAdTemplate(mAdTemplate);
        mAdWebView.setClientConfig(clientConfig);

        initConfig();
        initJsBridge();

        // The page loads only after the bridge is added, since a JavaScript interface becomes
        // visible to scripts on the next page load.
        mAdWebView.loadUrl(AdInfoHelper.getH5Url(AdInfoHelper2.getAdInfo(mAdTemplate)));
        mAdWebView.onActivityCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is released before the web view is destroyed, because the bridge was built on
        // that view.
        releaseJsBridge();

        if (mAdWebView != null) {
            mAdWebView.onActivityDestroy();
            mAdWebView = null;
        }
    }
}
