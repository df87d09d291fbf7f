// Stand-in for the Kuaishou ad SDK's landing page caller context (not served by any registry): the state the landing-page overlays share.
package com.kwad.components.core.page.landing;

public class LandingPageContext extends com.kwad.sdk.mvp.AdPresenterContext {
    public java.lang.Object mPageUrl;
    public java.lang.Object mRootView;
    public LandingPageContext addPageStateListener(java.lang.Object p0) { return this; }
    public void handleBack(boolean p0, android.view.View p1) { }
    public com.kwad.components.core.page.close.PageCloseHandler mCloseHandler;
    public java.lang.Object mPageTitle;
}
