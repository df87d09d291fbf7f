// Stand-in for the Kuaishou ad SDK's splash page caller context (not served by any registry): the state the splash presenters share; the page that fills it needs a served ad.
package com.kwad.components.ad.splashscreen;

public class SplashCallerContext extends com.kwad.sdk.mvp.AdPresenterContext {
    public java.lang.Object handleAdClick(int p0, android.content.Context p1, int p2, int p3) { return null; }
    public java.lang.Object handleConvert(int p0, android.content.Context p1, int p2, int p3, java.lang.Object p4) { return null; }
    public java.lang.Object mApkDownloadHelper;
    public final PageVisibleHelper pageVisibleHelper = new PageVisibleHelper();

    /** Tells the splash presenters when the page shows or hides (it never shows here: no ad is served). */
    public static class PageVisibleHelper {
        private final java.util.List<com.kwad.components.ad.splashscreen.SplashEventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        private boolean visible;

        public boolean isVisible() { return visible; }
        public void registerListener(com.kwad.components.ad.splashscreen.SplashEventListener listener) { listeners.add(listener); }
        public void unregisterListener(com.kwad.components.ad.splashscreen.SplashEventListener listener) { listeners.remove(listener); }
    }
    public android.view.ViewGroup mRootContainer;
    public java.lang.Object webLoadDuration;
    public java.lang.Object isWebTimeout;
    public void notifyAdClick() { }
    public VideoPlayer videoPlayer;

    /** The splash video's player (none plays here: no ad is served). */
    public interface VideoPlayer {
        long getCurrentPosition();
    }

    /** Tells the registered listeners when the splash video plays or pauses. */
    public static class PlayStateNotifier {
        private final java.util.List<com.kwad.sdk.core.page.PlaybackListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void register(com.kwad.sdk.core.page.PlaybackListener listener) { listeners.add(listener); }
        public void unregister(com.kwad.sdk.core.page.PlaybackListener listener) { listeners.remove(listener); }
        public void notifyPlay() { for (com.kwad.sdk.core.page.PlaybackListener l : listeners) l.onVideoPlay(); }
        public void notifyPause() { for (com.kwad.sdk.core.page.PlaybackListener l : listeners) l.onVideoPause(); }
    }
    public boolean webCardDisabled;
    public void addListener(java.lang.Object p0) { }
    public java.lang.Object mInteractionInitDuration;
    public void addInteractionListener(java.lang.Object p0) { }
    public void handleClick(int p0, android.content.Context p1, int p2, int p3) { }
    public void removeInteractionListener(java.lang.Object p0) { }
    public InteractionChecker mInteractionChecker;

    /** Whether the splash page takes an interaction now. */
    public interface InteractionChecker {
        boolean canInteract();
    }
    public java.lang.Object handleClickWithLog(int p0, android.content.Context p1, int p2, int p3, java.lang.Object p4) { return null; }
    public void handleSkip() { }
    public com.kwad.sdk.utils.TimerHelper mTimerHelper;
    public void updateCountdown(int p0) { }
    public final PlayStateNotifier playStateNotifier = new PlayStateNotifier();
    public void finishSplash() { }
}
