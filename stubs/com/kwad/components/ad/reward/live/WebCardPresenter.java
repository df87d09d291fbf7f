// Stand-in for the Kuaishou ad SDK's WebCardPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class WebCardPresenter {
    public void release() { }
    public WebCardPresenter setListener(java.lang.Object p0) { return this; }
    public WebCardPresenter(com.kwad.sdk.core.webview.KsAdWebView p0, android.view.ViewGroup p1, com.kwad.components.core.action.download.ApkDownloadHelper p2, java.lang.Object p3) { }
    public void bind(java.lang.Object p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) { }
}
