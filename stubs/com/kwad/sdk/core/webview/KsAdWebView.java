// Stand-in for the Kuaishou ad SDK's KsAdWebView (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

public class KsAdWebView {
    public static class DownloadListener2 {
        public static void onFailed() { }
        public static void onSuccess() { }
    }
    public static class LoadListener {
    }
    public static class PageListener {
        public static void onPageFinished() { }
        public static void onPageStart() { }
        public static void onReceivedHttpError(int a0, String a1, String a2) { }
    }
    public static class UrlInterceptor {
        public static boolean shouldOverrideUrlLoading(WebView a0, String a1) { return false; }
    }
}
