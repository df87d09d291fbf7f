// Stand-in for the Kuaishou ad SDK's AdWebCardHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.webview;

public class AdWebCardHelper {
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p0) { }
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public java.lang.Object mScreenOrientation;
    public java.lang.Object mAdBaseFrameLayout;
    public java.lang.Object mWebCardContainer;
    public java.lang.Object mAdWebView;
    public java.lang.Object mReportExtData;
    public java.lang.Object mAutoClickEnabled;
    public java.lang.Object mAreaClickEnabled;
    public android.view.ViewGroup frameLayout;
    public android.view.ViewGroup rootContainer;
    public android.webkit.WebView webView;
    public java.lang.Object mWebView;
}
