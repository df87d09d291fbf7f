// Stand-in for the Kuaishou ad SDK's splash page caller context (not served by any registry): the state the splash presenters share; the page that fills it needs a served ad.
package com.kwad.components.ad.splashscreen;

public class SplashCallerContext extends com.kwad.sdk.mvp.AdPresenterContext {
    public java.lang.Object handleAdClick(int p0, android.content.Context p1, int p2, int p3) { return null; }
    public java.lang.Object handleConvert(int p0, android.content.Context p1, int p2, int p3, java.lang.Object p4) { return null; }
    public java.lang.Object mApkDownloadHelper;
    public java.lang.Object pageVisibleHelper;
    public java.lang.Object mRootContainer;
    public java.lang.Object webLoadDuration;
    public java.lang.Object isWebTimeout;
    public void notifyAdClick() { }
    public boolean videoPlayer;
    public boolean webCardDisabled;
    public void addListener(java.lang.Object p0) { }
    public java.lang.Object mInteractionInitDuration;
    public void addInteractionListener(java.lang.Object p0) { }
    public void handleClick(int p0, android.content.Context p1, int p2, int p3) { }
    public void removeInteractionListener(java.lang.Object p0) { }
    public java.lang.Object mInteractionChecker;
    public java.lang.Object handleClickWithLog(int p0, android.content.Context p1, int p2, int p3, java.lang.Object p4) { return null; }
    public void handleSkip() { }
    public com.kwad.sdk.utils.TimerHelper mTimerHelper;
    public void updateCountdown(int p0) { }
    public java.lang.Object playStateNotifier;
    public void finishSplash() { }
}
