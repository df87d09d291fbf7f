// Stand-in for the Kuaishou ad SDK's SplashBasePresenter (not served by any registry): a presenter of the splash page, bound to the page's SplashCallerContext; its page and play steps do nothing unless the subclass takes them.
package com.kwad.components.ad.splashscreen.presenter;

public class SplashBasePresenter extends com.kwad.sdk.mvp.Presenter implements com.kwad.sdk.core.page.PlaybackListener {
    public com.kwad.components.ad.splashscreen.SplashCallerContext callerContext;

    @Override
    protected void onAttachContext(Object context) {
        callerContext = (com.kwad.components.ad.splashscreen.SplashCallerContext) context;
    }
    public void onActionBarClick(android.view.View p0) { }
    public void onFullScreenClick(android.view.View p0) { }
    public void addPresenter(com.kwad.sdk.mvp.Presenter p0, boolean p1) { if (p1) addPresenter(p0); }
    public void onPageVisible() { }
    public void onPageInvisible() { }
    public void onViewDetached() { }
    public void onPlayStateChanged(int p0) { }
    public void onFinishReport(boolean p0, boolean p1) { }
    public void onVideoPlay() { }
    public void onVideoPause() { }
}
