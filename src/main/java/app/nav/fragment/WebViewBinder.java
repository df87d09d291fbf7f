package app.nav.fragment;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewBinder {

    void bindWebView(Context context, LifecycleOwner lifecycleOwner, WebView webView);

    void loadUrl(WebView webView, String url);

}
