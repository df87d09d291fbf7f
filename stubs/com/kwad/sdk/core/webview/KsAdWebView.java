// Stand-in for the Kuaishou ad SDK's KsAdWebView (not served by any registry): the listener types of the SDK's ad web view.
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

public class KsAdWebView {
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
}
