// Stand-in for the Kuaishou ad SDK's PresenterContext (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class PresenterContext extends com.kwad.sdk.mvp.AdPresenterContext {
    public static com.kwad.components.core.prefetch.AdItem findAdItem(java.util.List<com.kwad.components.core.prefetch.AdItem> p0, long p1) { return null; }
    public com.kwad.sdk.core.response.model.AdResultData mAdResultData;
    public boolean isInteractionReady() { return false; }
    public void handleDelayedAction(java.lang.String p0) { }
    public java.lang.Object fraudVerifyStatus;
    public java.lang.Object fraudVerifyCode;
    public com.kwad.components.core.playable.PlayableController playableController;
    public android.content.Context mContext;
    public boolean mShowRewardCountdown;
    public void handleClick(int p0, android.content.Context p1, int p2, int p3, long p4, boolean p5, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p6) { }
    public void handleAdClick(int p0, android.content.Context p1, int p2, int p3) { }
    public void handleClick(int p0, android.content.Context p1, int p2, int p3) { }
    public boolean mVideoStarted;
    public boolean isVideoCompleted() { return false; }
    public long mPlayedMs;
    public boolean mRewardGranted;
    public void finish() { }
    public boolean mCountdownDone;
    public void setStatus(int p0) { }
    public boolean mPageShown;
    public boolean mSkipping;
    public final java.util.List<Object> mCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    public com.kwad.components.ad.reward.RewardPlayController mPlayController;
    public org.json.JSONObject mReportExtData;
    public VideoPlayer mVideoPlayer;

    /** The reward page's video player (none plays here: no ad is served). */
    public interface VideoPlayer {
        void release();
        void skipToEnd();
        void resume();
        void pause();
    }
    public void resetPlayState() { }
    public void cancelTimers() { }
    public void release() { }
    public long mPositionMs;
    public void setDialogShowing(boolean p0) { }
    public static boolean isBlocked(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static java.lang.Object showDialog(com.kwad.components.ad.reward.PresenterContext p0, com.kwad.components.ad.reward.RewardDialogHelper.RewardDialogView p1, java.lang.Object p2) { return null; }
    public com.kwad.components.core.action.download.ApkDownloadHelper mApkDownloadHelper;
    public boolean mUseSecondTaskText;
    public java.lang.Object tkCardEnabled;
    public static boolean needNotifyRewardVerify(java.lang.Object p0) { return false; }
    public boolean isTailFrameAllowed() { return false; }
    public boolean mEndPageShown;
    public boolean mPlayEndIntercepted;
    public java.lang.Object mTailFrameSkipped;
    public com.kwad.components.ad.page.PageLoader mPageLoader;
    public java.lang.Object mMonitorScene;
    public int mScreenOrientation;
    public com.kwad.components.core.playable.PlayableController mPlayableController;
    public void addPlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener p0) { }
    public void removePlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener p0) { }
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
    public AdClickListener mAdClickListener;
    public com.kwad.components.ad.reward.RewardPlayController playEvent;
    public java.lang.Object monitorParams;
    public long mPageEnterTime;
    public java.lang.Object errorInfo;
    public boolean playStarted;
    public java.lang.Object cardVisible;
    public void addPrefetchListener(java.lang.Object p0) { }
    public void removePrefetchListener(java.lang.Object p0) { }
    public void switchAd(com.kwad.components.core.prefetch.AdItem p0) { }
    public void addStateListener(com.kwad.components.core.webview.tachikoma.state.TkStateListener p0) { }
    public java.lang.Object adListHolder;
    public void resumeMedia() { }
    public void addPlayEndPageListener(java.lang.Object p0) { }
    public void removePlayEndPageListener(java.lang.Object p0) { }
    public void setVideoStarted(boolean p0) { }
    public void pauseMedia() { }
    public void setRenderResult(int p0) { }
    public java.lang.Object tkLoaded;
    public static void restorePlayLayout(java.lang.Object p0, com.kwad.components.ad.reward.PresenterContext p1, android.widget.FrameLayout p2) { }
    public void performAction(int p0, java.lang.Object p1, int p2, int p3) { }
    private final java.util.List<com.kwad.components.core.prefetch.AdPrefetcher.PrefetchListener> prefetchListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public java.util.List<com.kwad.components.core.prefetch.AdPrefetcher.PrefetchListener> getPrefetchListeners() { return prefetchListeners; }
    /** Hands each callback of the list that is of the consumer's type to the consumer. */
    @SuppressWarnings("unchecked")
    public static <T> void addCallback(java.util.List<Object> callbacks, com.kwad.sdk.function.Consumer<T> action) {
        for (Object callback : callbacks) {
            try {
                action.accept((T) callback);
            } catch (ClassCastException ignored) {
            }
        }
    }
    public void dispatchEvent(int p0, java.lang.Object p1, int p2, int p3) { }
    public void addPageEventCallback(java.lang.Object p0) { }
    public boolean isPlayEnded() { return false; }
    public void handleShakeClick(int p0, java.lang.Object p1, int p2, int p3, int p4, boolean p5, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p6) { }
    public static boolean shouldStopCardCover(java.lang.Object p0) { return false; }
    public static boolean isApkInstallReward(java.lang.Object p0) { return false; }
    public com.kwad.components.ad.reward.task.steps.RewardStepGroup rewardStepGroup;
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener rewardAdListener;
    public void handleInstallClick(int p0, java.lang.Object p1, int p2, int p3) { }
    public AdClickNotifier mAdClickNotifier;
    public interface AdClickNotifier { void notifyAdClick(); }
    public interface AdClickListener { void onAdClicked(); }
    public PlayModule playModule;
    public static class PlayModule { public long getPlayDuration() { return 0L; } public void onDialogPageAttached() { } }
    public boolean mPlayEndSkipped;
    public boolean mCloseInterrupted;
    public long mCloseButtonDelay;
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public static boolean isDeepTaskAd(java.lang.Object p0) { return false; }
    public static boolean hasTaskCountDown(java.lang.Object p0) { return false; }
    public static boolean hasExtraTaskCountDown(java.lang.Object p0) { return false; }
    public boolean hasRewarded() { return false; }
    public static java.lang.Object forEachListener(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static boolean isAdInfoEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
