// Stand-in for the Kuaishou ad SDK's WebAreaPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class WebAreaPresenter {
    public WebAreaPresenter(com.kwad.sdk.core.webview.KsAdWebView p0, android.view.ViewGroup p1, com.kwad.components.core.action.download.ApkDownloadHelper p2, java.lang.Object p3) { }
    public void bind(java.lang.Object p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) { }
}
