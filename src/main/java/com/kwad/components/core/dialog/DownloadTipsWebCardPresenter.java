/*
 * Shows a download-tips web card inside an ad dialog and links the page's script to native
 * handlers. onCreate must run before onBind, because it finds the web view that every later step
 * uses. onBind copies the dialog, config, ad template and download helper from webCardParams,
 * builds the card helper and loads the card URL with a 1.5 second fallback timer. A status
 * callback from the page cancels that timer or hides the card, and the card-close and translate
 * callbacks hide or move the web view. onUnbind cancels the timer, and onDestroy releases the view
 * and the bridge.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.config.AdConfigManager;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.components.core.webview.jshandler.JsAdHandler;
import com.kwad.components.core.webview.jshandler.JsBaseHandler;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.jshandler.JsCardHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsExtraHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.components.core.webview.jshandler.JsTranslateHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.intent.AppInstallListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.core.webview.handler.listener.WebCardCloseListener;
import com.kwad.sdk.utils.PackageUtil;
import com.kwad.sdk.utils.ResourceUtil;
import com.kwad.sdk.utils.ToastUtil;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

public final class DownloadTipsWebCardPresenter extends WebCardPresenter implements View.OnClickListener {

    @Nullable
    public AdDialog current;
    /**
     * Set in onBind; its url is both the page loaded into the web view and the value handed to
     * JsHandlerHost.
     */
    public AdDialog.Config params;
    private AdTemplate mAdTemplate;
    private JsBridge jsBridge;
    private KsAdWebView webView;
    private AdWebCardHelper adWebCardHelper;
    private Runnable dismissRunnable;
    private JsCallback lifecycleHandler;
    private ApkDownloadHelper mApkDownloadHelper;
    /**
     * Set to true only by cardCloseListener and not reset in this class; hideCardView reads it to
     * decide whether to report a close and what to tell the dialog.
     */
    private boolean dismissed = false;

    /**
     * 卡片的回调事件
     */
    private WebCardCloseListener cardCloseListener = new WebCardCloseListener() {

        @Override
        public void onClose(CardInfo cardInfo) {
            // Logs the flag's value before it is set.
            LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 216), oOOo0oOo.oOOo0oOo(new byte[]{}, 158) + dismissed);
            dismissed = true;
        }
    };

    /**
     * 位置调整回调事件
     */
    private JsTranslateHandler.TranslateListener translateListener = new JsTranslateHandler.TranslateListener() {

        @Override
        public void onTranslate(JsTranslateHandler.TranslateParams translateParams) {
            LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 221), oOOo0oOo.oOOo0oOo(new byte[]{}, 169) + translateParams);
            // The offset is the sum of the two values, so a height of 200 and a bottomMargin of 40
            // give a translationY of 240, shifting the card down by that amount.
            webView.setTranslationY(translateParams.height + translateParams.bottomMargin);
        }
    };

    /**
     * 关闭卡片的回调事件
     */
    private JsCardHandler.CardListener closeListener = new JsCardHandler.CardListener() {

        @Override
        public void onCardClose(JsCardHandler.ItemStateParams itemStateParams) {
            LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 132), dlJG.oOOo0oOo(new byte[]{}, 114));
            hideCardView();
        }
    };

    /**
     * 状态回调事件
     */
    private JsHandlerHost.JsPageListener statusListener = new JsHandlerHost.JsPageListener() {

        @Override
        public void onPageStatus(JsHandlerHost.JsCallResult jsCallResult) {
            LogDispatcher.i(dlJG.oOOo0oOo(new byte[]{}, 202), dlJG.oOOo0oOo(new byte[]{}, 159) + jsCallResult);
            // Status 1 cancels the fallback timer so the card stays shown; any other status hides
            // the card and shows the error toast at once, without waiting for the timer.
            if (jsCallResult.status == 1) {
                removeDismissCallback();
            } else {
                hideCardView();
                // The toast is skipped when there is no context, as it also is in the timer's
                // runnable.
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(),
                            ResourceUtil.getErrorMessage(getContext()));
                }
            }
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        LogDispatcher.d(dlJG.oOOo0oOo(new byte[]{}, 109), dlJG.oOOo0oOo(new byte[]{}, 229));
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        registerJsHandlers(jsBridge);
        webView.addJavascriptInterface(jsBridge, oOOo0oOo.oOOo0oOo(new byte[]{}, 87));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    private void registerJsHandlers(@NonNull JsBridge jsBridge) {
        jsBridge.addHandler(new JsDownloadHandler(adWebCardHelper, mApkDownloadHelper, cardCloseListener));
        jsBridge.addHandler(new JsAdHandler(adWebCardHelper, mApkDownloadHelper, cardCloseListener, 1));
        jsBridge.addHandler(new JsDataHandler(adWebCardHelper));
        jsBridge.addHandler(new JsActionHandler(adWebCardHelper));
        jsBridge.addHandler(new JsCloseHandler(adWebCardHelper));
        jsBridge.addHandler(new JsTranslateHandler(adWebCardHelper, translateListener));
        // Needs params to be set already; onBind assigns it before loadCard reaches this point.
        jsBridge.addHandler(new JsHandlerHost(statusListener, params.url));
        // The lifecycle handler is kept in a field because hideCardView later calls its beforeHide
        // and afterHide hooks.
        jsBridge.addHandler(lifecycleHandler = new JsCallback());
        jsBridge.addHandler(new JsInstallHandler(adWebCardHelper, mApkDownloadHelper, new AppInstallListener() {

            @Override
            public final void onInstalled() {
                super.onInstalled();
                final AdInfo info = AdTemplateHelper.getAdInfo(mAdTemplate);
                final String pkgName = AdInfoHelper.getAppPackageName(info);
                // The dialog is dismissed only when all five checks hold: a reward-task template,
                // an app ad, the package installed on the device, dismiss-after-install enabled in
                // config, and reward task type 1.
                if (AdInfoHelper.hasRewardTaskTemplate(info)
                        && AdInfoHelper.isAppAd(info)
                        && PackageUtil.isPackageInstalled(getContext(), pkgName)
                        && AdConfigManager.getInstance().isDismissAfterInstallEnabled()
                        && AdInfoHelper.getRewardTaskType(info) == 1) {
                    current.dismiss();
                }
            }
        }));
        jsBridge.addHandler(new JsCardHandler(closeListener));
        jsBridge.addHandler(new JsStateHandler(adWebCardHelper));
        jsBridge.addExtraHandler(new JsExtraHandler(adWebCardHelper));
        jsBridge.addExtraHandler(new JsBaseHandler(adWebCardHelper));
    }

    private void initCardHelper() {
        adWebCardHelper = new AdWebCardHelper();
        adWebCardHelper.setAdTemplate(webCardParams.mAdTemplate);
        // The same root container serves as both frameLayout and rootContainer; webView must
        // already come from onCreate.
        adWebCardHelper.frameLayout = webCardParams.mRootContainer;
        adWebCardHelper.rootContainer = webCardParams.mRootContainer;
        adWebCardHelper.webView = webView;
    }

    private void loadCard() {
        // The bridge is registered before loadUrl so it already exists when the page's script
        // starts.
        initWebView();
        webView.loadUrl(params.url);
        // If no status 1 arrives within 1500 ms, the posted runnable hides the card and shows an
        // error toast.
        webView.postDelayed(getDismissRunnable(), 1500L);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // setBackgroundColor has just installed a color background, so getBackground is not null
        // here; alpha 0 leaves only the page content visible.
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Creates one instance lazily and reuses it, so removeCallbacks receives the same reference
     * that postDelayed posted.
     */
    private Runnable getDismissRunnable() {
        if (dismissRunnable == null) {
            dismissRunnable = new Runnable() {

                @Override
                public void run() {
                    hideCardView();
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(),
                                ResourceUtil.getErrorMessage(getContext()));
                    }
                }
            };
        }
        return dismissRunnable;
    }

    private void removeDismissCallback() {
        if (dismissRunnable != null) {
            // Does nothing if the timer was never created.
            webView.removeCallbacks(dismissRunnable);
        }
    }

    private void hideCardView() {
        LogDispatcher.d(dlJG.oOOo0oOo(new byte[]{}, 74), dlJG.oOOo0oOo(new byte[]{}, 20) + dismissed);
        // This guard makes hiding happen once: the timer, a failed status and a card close can all
        // call in, but only the first call while the view is visible logs, reports and notifies.
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (lifecycleHandler != null) {
            // The hooks bracket the visibility change, so the page is told both before and after
            // the card is hidden.
            lifecycleHandler.beforeHide();
        }
        webView.setVisibility(View.INVISIBLE);
        if (lifecycleHandler != null) {
            lifecycleHandler.afterHide();
        }
        if (dismissed) {
            // A close is reported only when the card itself signalled its close through
            // cardCloseListener.
            AdLogReporter.reportClose(mAdTemplate);
        }
        if (current != null && current.isShowing()) {
            // Records on a showing dialog whether the user closed it; the dialog itself is not
            // dismissed here.
            current.setDismissedByUser(dismissed);
        }
    }

    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        // The web view is released before the bridge that wraps it is destroyed.
        releaseJsBridge();
    }

    @Override
    public void onBind() {
        super.onBind();
        // These fields are copied first because initCardHelper, loadCard and the JS handlers read
        // them.
        current = webCardParams.current;
        params = webCardParams.params;
        mAdTemplate = webCardParams.mAdTemplate;

        // A tap on the root container outside the web content goes to onClick, which closes the
        // dialog.
        webCardParams.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = webCardParams.mApkDownloadHelper;

        initCardHelper();
        loadCard();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Cancels a pending timer so that it cannot hide the card or show a toast after unbinding.
        removeDismissCallback();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onClick(View v) {
        // Unlike hideCardView, this reports a close on every tap, whether or not the card set its
        // dismissed flag.
        AdLogReporter.reportClose(mAdTemplate);
        if (current != null) {
            current.dismiss();
        }
    }
}
