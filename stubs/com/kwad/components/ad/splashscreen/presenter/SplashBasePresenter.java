// Stand-in for the Kuaishou ad SDK's SplashBasePresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.presenter;

public class SplashBasePresenter extends com.kwad.sdk.mvp.Presenter implements com.kwad.sdk.core.page.PlaybackListener {
    public void onBind() { }
    public com.kwad.components.ad.splashscreen.SplashCallerContext callerContext;
    public void onActionBarClick(android.view.View p0) { }
    public void onFullScreenClick(android.view.View p0) { }
    public void onCreate() { }
    public android.view.View findViewById(int p0) { return null; }
    public void onUnbind() { }
    public android.content.Context getContext() { return null; }
    public void addPresenter(com.kwad.sdk.mvp.Presenter p0, boolean p1) { }
    public android.view.View getRootView() { return null; }
    public void onPageVisible() { }
    public void onPageInvisible() { }
    public void onViewDetached() { }
    public void onPlayStateChanged(int p0) { }
    public void onFinishReport(boolean p0, boolean p1) { }
    public void onVideoPlay() { }
    public void onVideoPause() { }
}
