// Stand-in for the Kuaishou ad SDK's KsAdWebView (not served by any registry): the listener types of the SDK's ad web view.
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

/**
 * Extends WebView. The client config is only stored and returned, while release and both activity
 * hooks do nothing.
 */
public class KsAdWebView extends android.webkit.WebView {
    public interface DownloadListener2 {
        void onSuccess();

        void onFailed();
    }

    public interface LoadListener {
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int code, String description, String url);
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
    private com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig clientConfig;
    public com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig getClientConfig() { return clientConfig; }
    public KsAdWebView(android.content.Context p0) { super(p0); }
    public void release() { }
    public void setClientConfig(com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig p0) { clientConfig = p0; }
    public void onActivityCreate() { }
    public void onActivityDestroy() { }
}
