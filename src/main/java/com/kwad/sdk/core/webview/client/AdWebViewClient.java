/*
 * Handles navigation and page events for an ad WebView according to a ClientConfig.
 * shouldOverrideUrlLoading records a stat and lets the config's UrlInterceptor claim a URL first.
 * Unclaimed URLs go to handleUrl, which lets some prefixes load, opens others with an Intent, and
 * sends the rest to launchUrl when interception is on. launchUrl launches the URI through
 * UriLauncher, notifies the download listener and reports the result to the ad log. Page start,
 * finish and error callbacks record stats and forward to the PageListener, and destroy releases
 * the config.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.download.intent.UriLauncher;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.H5LoadReporter;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class AdWebViewClient extends BaseWebViewClient {
    /**
     * Null until setClientConfig and again after destroy; each use in this class checks for null
     * first.
     */
    private ClientConfig mClientConfig;

    /**
     * Builder-style settings holder: the append and set methods return this so calls can be
     * chained, and release drops its listener, context and template references.
     */
    public static final class ClientConfig {
        private AdTemplate mAdTemplate;
        private KsAdWebView.DownloadListener2 mDownloadListener;
        private KsAdWebView.LoadListener mLoadListener;
        private KsAdWebView.PageListener mPageListener;
        private Context mContext;
        /**
         * Both setSkipUrlCheck and needInterceptDownload write this flag, so whichever is called
         * last wins.
         */
        private boolean mInterceptEnabled = true;
        private KsAdWebView.UrlInterceptor mUrlInterceptor;
        private boolean mNeedHybridLoad = true;
        private boolean mOptionEnabled = true;
        private boolean mMarked;
        private int mReportType;
        private boolean mAdCardStyle = false;
        private boolean mCheckLoadTime = false;
        /**
         * Compared against a difference of System.currentTimeMillis values, so it is in
         * milliseconds.
         */
        private long mLoadTimeLimit = 600L;
        /**
         * A value of 0 means setLoadTime was never called, and the load then counts as invalid
         * while the check is on.
         */
        private long mLoadTime = 0L;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isCheckLoadTime() {
            return this.mCheckLoadTime;
        }

        public ClientConfig AppendAdCardStyle(boolean z) {
            this.mAdCardStyle = true;
            return this;
        }

        public ClientConfig appendLoadListener(KsAdWebView.LoadListener loadListener) {
            this.mLoadListener = loadListener;
            return this;
        }

        public ClientConfig appendReportType(int i2) {
            this.mReportType = i2;
            return this;
        }

        // the landing page sets these under these names: a page whose urls are not checked is not intercepted
        public ClientConfig setSkipUrlCheck(boolean skip) {
            this.mInterceptEnabled = !skip;
            return this;
        }

        public ClientConfig setAdTemplate(AdTemplate adTemplate) {
            return appendTemplate(adTemplate);
        }

        public ClientConfig appendTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public ClientConfig appendUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.mUrlInterceptor = urlInterceptor;
            return this;
        }

        public KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return this.mUrlInterceptor;
        }

        public AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public Context getContext() {
            return this.mContext;
        }

        public KsAdWebView.PageListener getPageListener() {
            return this.mPageListener;
        }

        public boolean isInterceptEnabled() {
            return this.mInterceptEnabled;
        }

        public boolean isNeedHybridLoad() {
            return this.mNeedHybridLoad;
        }

        public boolean isOptionEnabled() {
            return this.mOptionEnabled;
        }

        public boolean isMarked() {
            return this.mMarked;
        }

        // Without the load time check every load is valid; with it, the load must have started within the limit.
        public boolean isLoadTimeValid() {
            if (isCheckLoadTime()) {
                long currentTimeMillis = System.currentTimeMillis();
                long loadTime = this.mLoadTime;
                // With a limit of 600 and a load time of 1000, the load is valid at 1500 (500 ≤
                // 600) but not at 1700; an invalid load makes shouldOverrideUrlLoading consume
                // every navigation.
                return loadTime > 0L && currentTimeMillis - loadTime <= this.mLoadTimeLimit;
            }
            return true;
        }

        public boolean hasFirstAdFlag() {
            AdTemplate adTemplate = this.mAdTemplate;
            if (adTemplate == null) {
                return false;
            }
            // A null template gives false without calling either helper.
            return AdInfoHelper.hasFirstFlag(AdTemplateHelper.getAdInfo(adTemplate));
        }

        public boolean hasSecondAdFlag() {
            AdTemplate adTemplate = this.mAdTemplate;
            if (adTemplate == null) {
                return false;
            }
            return AdInfoHelper.hasSecondFlag(AdTemplateHelper.getAdInfo(adTemplate));
        }

        public void setLoadTime(long loadTime) {
            this.mLoadTime = loadTime;
        }

        public ClientConfig setOptionEnabled(boolean optionEnabled) {
            this.mOptionEnabled = optionEnabled;
            return this;
        }

        public ClientConfig mark(boolean z) {
            this.mMarked = true;
            return this;
        }

        public ClientConfig enableLoadTimeCheck(boolean z) {
            this.mCheckLoadTime = true;
            return this;
        }

        public ClientConfig appendDownloadListener(KsAdWebView.DownloadListener2 downloadListener2) {
            this.mDownloadListener = downloadListener2;
            return this;
        }

        public KsAdWebView.DownloadListener2 getDownloadListener() {
            return this.mDownloadListener;
        }

        public AdLogInfo buildLogInfo() {
            // The card style is passed as 1 or 0.
            return AdLogInfo.create().setReportType(this.mReportType).setAdCardStyle(this.mAdCardStyle ? 1 : 0);
        }

        public KsAdWebView.LoadListener getLoadListener() {
            return this.mLoadListener;
        }

        public ClientConfig appendPageListener(KsAdWebView.PageListener pageListener) {
            this.mPageListener = pageListener;
            return this;
        }

        public ClientConfig needInterceptDownload(boolean z) {
            this.mInterceptEnabled = z;
            return this;
        }

        /**
         * destroy calls this and then drops the client's reference to the config.
         */
        public void release() {
            this.mDownloadListener = null;
            this.mUrlInterceptor = null;
            this.mLoadListener = null;
            this.mPageListener = null;
            this.mContext = null;
            this.mAdTemplate = null;
        }
    }

    /**
     * A result of 1 calls onSuccess and logs a launch success. Any other value calls onFailed, but
     * only -1 is also logged as a failure, so other results reach the listener without a log
     * entry. The launcher's result is returned unchanged.
     */
    public static int launchUrl(@NonNull ClientConfig clientConfig, String str) {
        int launchUriSilently = UriLauncher.launchUriSilently(clientConfig.getContext(), str);
        if (launchUriSilently == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogReporter.reportLaunchSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            if (launchUriSilently == -1) {
                AdLogReporter.reportLaunchFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return launchUriSilently;
    }

    /**
     * Returns true when the URL has been handled here and the WebView must not load it, and false
     * to let the WebView load it.
     */
    private boolean handleUrl(String str) {
        try {
            // These two prefixes are always left to the WebView.
            if (str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 187))
                    || str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 41))) {
                return false;
            }
            if (str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 197))
                    || str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 195))) {
                // These two prefixes are opened as an Intent on the config's context; the URL
                // counts as handled even with no config, when nothing is started.
                Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 53), Uri.parse(str));
                ClientConfig clientConfig = this.mClientConfig;
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            ClientConfig clientConfig = this.mClientConfig;
            if (clientConfig != null) {
                // With interception on, every remaining URL goes to launchUrl and is consumed,
                // whatever launchUrl returns.
                if (clientConfig.isInterceptEnabled()) {
                    launchUrl(this.mClientConfig, str);
                    return true;
                }
                // With interception off, only URLs with one of the known prefixes are swallowed;
                // the rest load normally.
                if (isKnownScheme(str)) {
                    return true;
                }
            }
        } catch (Exception e2) {
            // Any failure, including a null URL or a failed startActivity, is logged, and the
            // method falls through to false so the WebView loads the URL.
            LogDispatcher.printStackTrace(e2);
        }
        return false;
    }

    /**
     * False for null or empty input; otherwise true when the URL starts with any one of four
     * prefixes.
     */
    private static boolean isKnownScheme(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 183)) || str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 204)) || str.startsWith(StringDecoder.decode(new byte[]{}, 112))) {
            return true;
        }
        return str.startsWith(StringDecryptKt.decryptString(new byte[]{}, 112));
    }

    public void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public void destroy() {
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null) {
            clientConfig.release();
            this.mClientConfig = null;
        }
    }

    public ClientConfig getClientConfig() {
        return this.mClientConfig;
    }

    /**
     * The hybrid load flag is copied into the base class once, here; a null config throws after
     * the field has already been assigned.
     */
    public void setClientConfig(ClientConfig clientConfig) {
        this.mClientConfig = clientConfig;
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override // com.kwad.sdk.core.webview.client.BaseWebViewClient, android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Stats are keyed by the id set through setUniqueId.
        H5LoadReporter.recordStat(this.mUniqueId, StringDecryptKt.decryptString(new byte[]{}, 56));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.mClientConfig.getPageListener().onPageFinished();
        }
    }

    @Override // com.kwad.sdk.core.webview.client.BaseWebViewClient, android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        H5LoadReporter.recordStat(this.mUniqueId, StringDecryptKt.decryptString(new byte[]{}, 21));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.mClientConfig.getPageListener().onPageStart();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i2, String str, String str2) {
        super.onReceivedError(webView, i2, str, str2);
        LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 212) + i2);
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.mClientConfig.getPageListener().onReceivedHttpError(i2, str, str2);
        }
        // The failure is reported even when no page listener is set.
        H5LoadReporter.reportFailure(str2, str);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean z;
        // RenderProcessGoneDetail.didCrash exists only from API 26, hence the version check before
        // calling it.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            z = true;
        } else {
            z = false;
        }
        // Returning true tells the WebView that the app has handled the lost render process, so
        // the app is not terminated; otherwise the base class decides.
        return z || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override // com.kwad.sdk.core.webview.client.BaseWebViewClient, android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        LogDispatcher.warn(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 95) + str);
        H5LoadReporter.recordStat(this.mUniqueId, StringDecryptKt.decryptString(new byte[]{}, 138));
        ClientConfig clientConfig = this.mClientConfig;
        // Order matters: the config's interceptor gets the first chance, then handleUrl, and only
        // then the base class. With no config or an expired load time, the navigation is consumed
        // and nothing loads.
        if (clientConfig != null && clientConfig.isLoadTimeValid()) {
            if (this.mClientConfig.getUrlInterceptor() == null || !this.mClientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, str)) {
                if (!handleUrl(str)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
