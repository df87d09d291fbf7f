/*
 * Holds the shared state of an interstitial ad dialog and turns user clicks, close events and
 * playback progress into ad-log reports and listener callbacks. Presenters fill the public fields
 * (root view, video view, dialog, listeners) and pass a TouchParams built from a tap to
 * handleClickAction. That method reports the click and hands it to AdConfirmTracker; on
 * confirmation it runs handleTouchClick, which logs the click again and fans it out through
 * notifyAdClicked. Play position and percent come from the video view when one is given, otherwise
 * from a passed position and the template's video duration. release drops pending main-thread
 * tasks and clears the callback lists.
 */
package com.kwad.components.ad.interstitial.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.components.ad.interstitial.InterstitialDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.imageloader.utils.BlurUtils;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdResultDataHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UrlUtils;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.lib.strings.StringDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.text.strings.codec.StringDecryptor;

/**
 * Every report method passes the inherited mAdTemplate on, so setAdResultData or setAdTemplate has
 * to run before clicks or close events are handled.
 */
public final class InterstitialPresenter extends AdPresenterContext {
    @NonNull
    public KsAdVideoPlayConfig playConfig;
    @NonNull
    public KSFrameLayout rootView;
    public com.kwad.sdk.core.video.videoview.AdVideoView videoView;
    public ClickCallback clickCallback;

    public com.kwad.components.ad.interstitial.view.InterstitialContainerView containerView;
    public com.kwad.components.core.download.click.ApkDownloadHelper mApkDownloadHelper;
    public InterstitialDialog dialog;
    /**
     * A copy-on-write list lets listeners be added or removed while notifyAdClicked is iterating,
     * without a ConcurrentModificationException.
     */
    public List<AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper; the delayed dismiss in handleClickAction is posted here, and
     * release removes every pending task, so a dismiss still queued at release time never runs.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdResultData mAdResultData;
    public com.kwad.components.ad.interstitial.widget.InterstitialWidget widget;

    public boolean isVideoPaused;
    public boolean isLoaded;
    public boolean hasClicked;

    public PauseCallback pauseCallback;
    public boolean isCoverVisible;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    public com.kwad.components.core.webview.tachikoma.manager.TachikomaViewManager webViewManager;
    public volatile boolean isLaunched = false;
    /**
     * Starts at -1, the same value the percent helpers below return when the percent is unknown.
     */
    public int lastPlayPercent = -1;
    public List<com.kwad.components.core.video.listener.VideoPlayCallback> videoCallbacks = new CopyOnWriteArrayList<>();
    public List<RenderCallback> renderCallbacks = new ArrayList<>();
    public boolean isFloating;

    public interface PauseCallback {
        void onPause();
    }

    public interface RenderCallback {
        void onRender();
    }

    public interface ClickCallback {
        /**
         * notifyAdClicked passes true as the third argument on every call.
         */
        void onClick(long curPlayTime, long totalPlayTime, boolean z);
    }

    /**
     * Logs a click through reportAdLog with the given element and click types, passing 6 as the
     * first time value and totalPlayTime as the second; both values end up in notifyAdClicked.
     */
    public static void reportAdPlay(final InterstitialPresenter interstitialPresenter, int elementType, int clickType, Context context, long curPlayTime, long totalPlayTime) {
        interstitialPresenter.reportAdLog(elementType, clickType, context, 6L, totalPlayTime);
    }

    /**
     * Static accessor for the private handler, used by the anonymous task in handleClickAction to
     * schedule the dismiss.
     */
    public static Handler getHandler(InterstitialPresenter interstitialPresenter) {
        return interstitialPresenter.mainHandler;
    }

    /**
     * Returns true when there is no container view or it has no parent, and logs the result at
     * debug level.
     */
    public final boolean isContainerDetached() {
        boolean z = true;
        if (!(containerView == null || containerView.getParent() == null)) {
            z = false;
        }
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 200), new StringBuilder(StringDecoder.decode(new byte[]{}, 153)).append(z).toString());
        return z;
    }

    /**
     * A null template or context is logged as a warning and yields false; otherwise the answer
     * comes from the playable check on the template's AdInfo, and the context is not used further.
     */
    public final boolean isAdAvailable(Context context) {
        if (this.mAdTemplate == null || context == null) {
            LogDispatcher.w(StringDecryptor.decrypt(new byte[]{}, 58), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 29))
                    .append(this.mAdTemplate)
                    .append(StringDecoder.decode(new byte[]{}, 182))
                    .append(context)
                    .toString());
            return false;
        }
        return AdInfoHelper.isPlayableAvailable(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(this.mAdTemplate));
    }

    /**
     * Null is ignored, but duplicates are not checked, so a listener added twice is notified twice
     * per click.
     */
    public final void addEventListener(AdEventListener adEventListener) {
        if (adEventListener != null) {
            this.eventListeners.add(adEventListener);
        }
    }

    /**
     * The contains check keeps each callback in the list once, unlike addEventListener.
     */
    public final void addVideoCallback(com.kwad.components.core.video.listener.VideoPlayCallback callback) {
        if (!this.videoCallbacks.contains(callback)) {
            this.videoCallbacks.add(callback);
        }
    }

    /**
     * Runs once AdConfirmTracker has confirmed a click. It reports the click with the stage as
     * click type, the touch coordinates, the orientation (2 for landscape, 1 for portrait) and the
     * amount, then sets hasClicked and notifies the listeners.
     */
    public final void handleTouchClick(final TouchParams touchParams) {
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder();
        adLogInfoBuilder.setTouchCoords(touchParams.getTouchCoords());
        // When the tap was neither clickable nor on a shown cover, the stage is overwritten with
        // 153 before it is read. The click report and notifyAdClicked below then both see 153.
        if (!touchParams.isClickable() && !TouchParams.coverShownOf(touchParams)) {
            touchParams.setStage(153);
        }
        AdLogInfoBuilder clickInfo = new AdLogInfoBuilder()
                .setClickType(touchParams.getStage()).setTouchCoords(touchParams.getTouchCoords())
                .setScreenOrientation((DeviceUtil.isLandscape()) ? 2 : 1)
                .setAmount(touchParams.getAmount());
        com.kwad.sdk.core.adlog.AdLogReporter.reportClick(this.mAdTemplate, clickInfo, null);

        if (this.videoView != null) {
            long playPosition = getPlayPosition(this.videoView);
            int playPercent = getPlayPercent(this.videoView);

            adLogInfoBuilder.setPlayPosition(playPosition);
            adLogInfoBuilder.setPlayPercent(playPercent);
        }

        this.hasClicked = true;
        // Listeners receive 1 as the current time and the click stage in the total-time slot.
        notifyAdClicked(1L, TouchParams.stageOf(touchParams));
    }

    /**
     * Loads the URL taken from the AdInfo's video params, blurs it with radius 50, rounds the
     * corners by the interstitial icon radius dimension and sets it as the target view's
     * background. A null view or an empty URL returns early. Because the cancel and failure
     * callbacks do nothing, a failed load leaves the background as it was.
     */
    public final void loadBlurredIcon(final Context context, AdInfo adInfo, AdTemplate adTemplate, @Nullable final View targetView) {

        if (targetView == null) {
            return;
        }
        String url = com.kwad.sdk.core.response.adinfo.AdInfoHelper.buildVideoParams(adInfo).getUrl();
        if (StringUtils.isNullString(url)) {
            return;
        }
        KSImageLoader.loadImage(url, adTemplate, KSImageLoader.IMGOPTION_NORMAL, new ImageLoadingListener() {
            @Override
            public final void onLoadingCancelled(String str, View view) {
            }

            @Override
            public final void onLoadingComplete(final String str, View view, final DecodedResult decodedResult) {
                // Blur and round the bitmap off the main thread, then apply it on the view's thread
                TaskExecutor.execute(new Task() {
                    @Override
                    public final void doTask() {
                        Bitmap bitmap = decodedResult.mBitmap;
                        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 251));
                        Bitmap stackBlur = BlurUtils.stackBlur(bitmap, 50, false);
                        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 175), StringDecryptor.decrypt(new byte[]{}, 102));
                        float dimension = context.getResources().getDimension(R.dimen.ksad_interstitial_icon_radius);
                        final RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(context.getResources(), stackBlur);
                        create.setCornerRadius(dimension);
                        // setBackground has to run on the view's UI thread, so the drawable built
                        // on the worker thread is posted back to the view.
                        targetView.post(new Task() {
                            @Override
                            public final void doTask() {
                                targetView.setBackground(create);
                            }
                        });
                    }
                });
            }

            @Override
            public final void onLoadingStarted(String str, View view) {
            }

            @Override
            public final void onLoadingFailed(String str, View view, FailReason failReason) {
            }

            @Override
            public final boolean onDecode(String str, InputStream inputStream, DecodedResult decodedResult) {
                return false;
            }
        });
    }

    /**
     * Only the first call launches the page. The flag is set after the launch call, so if the
     * launch throws, a later call tries again.
     */
    public final void launchPage(Context context, AdTemplate adTemplate) {
        if (!this.isLaunched) {
            com.kwad.components.core.page.AdPageLauncher.launch(context, adTemplate);
            this.isLaunched = true;
        }
    }

    /**
     * Callbacks fire in a fixed order: every registered event listener, then the interaction
     * listener's onAdClicked, then the click callback with true.
     */
    public final void notifyAdClicked(long curPlayTime, long totalPlayTime) {
        for (AdEventListener listener : this.eventListeners) {
            listener.onEvent(curPlayTime, totalPlayTime);
        }
        if (this.adInteractionListener != null) {
            this.adInteractionListener.onAdClicked();
        }
        if (this.clickCallback != null) {
            this.clickCallback.onClick(curPlayTime, totalPlayTime, true);
        }
    }

    public final void notifyAdClosed() {
        if (this.adInteractionListener != null) {
            this.adInteractionListener.onAdClosed();
        }
    }

    public final void notifyPause() {
        if (this.pauseCallback != null) {
            this.pauseCallback.onPause();
        }
    }

    /**
     * Callbacks run in the order they were added to the list.
     */
    public final void notifyRender() {
        for (RenderCallback callback : this.renderCallbacks) {
            callback.onRender();
        }
    }

    /**
     * Reports an APK click with type 6, then sends it through AdConfirmTracker as an indirect
     * click with touch type 2, action type 6 and clickExtraType as the item type. On confirmation,
     * reportAdPlay logs element type 9 with clickExtraType as both the click type and the total
     * time.
     */
    public final void reportApkClick(final Context context, final int clickExtraType, int clickType, int reportExtraData) {
        com.kwad.components.ad.interstitial.report.InterstitialReporter.getInstance().reportClick(this.mAdTemplate, 6L, clickExtraType);
        com.kwad.components.core.download.click.AdConfirmTracker.handleClick(new com.kwad.components.core.download.click.AdConfirmTracker.AdConfirmInfo(context).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(this.mApkDownloadHelper).setDirectClick(false).setTouchType(2).setActionType(6)
                .setItemType(clickExtraType)
                .setClickListener(new com.kwad.components.core.download.click.AdConfirmTracker.AdClickListener() {
                    @Override
                    public final void onAdClicked() {
                        InterstitialPresenter.reportAdPlay(InterstitialPresenter.this, 9, clickExtraType, context, 6L, clickExtraType);
                    }
                }));
    }

    /**
     * First reports the root view's visibility, then a close event whose type is 14 when playback
     * completed and 1 otherwise. Position and percent come from playerView when it is given;
     * otherwise they come from playPosition and calculatePlayPercent. For example, -1 with no
     * player gives -1 for both.
     */
    public final void reportPlayEnd(boolean playCompleted, int playPosition, @Nullable com.kwad.sdk.core.video.videoview.AdVideoView playerView) {
        com.kwad.components.ad.interstitial.report.InterstitialReporter.getInstance().reportVisibility(
                this.mAdTemplate, ViewVisibilityUtils.getVisibilityInfo(this.rootView, true));

        long curPlayTime;
        int playPercent;
        if (playerView != null) {
            curPlayTime = getPlayPosition(playerView);
            playPercent = getPlayPercent(playerView);
        } else {
            curPlayTime = playPosition;
            playPercent = calculatePlayPercent(curPlayTime, this.mAdTemplate);
        }
        // The total time comes from the dialog's timer, so dialog must already be set when this
        // runs.
        long totalTime = dialog.getTimerHelper().getTime();
        int playType = playCompleted ? 14 : 1;
        com.kwad.sdk.core.adlog.AdLogReporter.reportClose(this.mAdTemplate, playType, curPlayTime, playPercent, totalTime, null);
    }

    /**
     * Reports the click with the element type, click type and orientation, then marks hasClicked
     * and notifies listeners with the two time values as given.
     */
    private void reportAdLog(int elementType, int clickType, Context context, long curPlayTime, long totalPlayTime) {
        com.kwad.sdk.core.adlog.AdLogReporter.reportClick(this.mAdTemplate, new AdLogInfoBuilder()
                .setElementType(elementType)
                .setClickType(clickType)
                .setScreenOrientation((DeviceUtil.isLandscape()) ? 2 : 1)
                .getInfo(), null);

        this.hasClicked = true;
        notifyAdClicked(curPlayTime, totalPlayTime);
    }

    /**
     * Cancels every pending main-handler task, including a scheduled dismiss, and clears the video
     * and render callbacks plus the widget. eventListeners is left untouched.
     */
    @Override
    public final void release() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.videoCallbacks.clear();
        this.renderCallbacks.clear();

        if (this.widget != null) {
            this.widget.release();
        }
    }

    public final void removeEventListener(AdEventListener adEventListener) {
        if (adEventListener != null) {
            this.eventListeners.remove(adEventListener);
        }
    }

    public final void removeVideoCallback(com.kwad.components.core.video.listener.VideoPlayCallback callback) {
        this.videoCallbacks.remove(callback);
    }

    /**
     * Derives mAdTemplate from the result data, replacing any template set earlier through
     * setAdTemplate.
     */
    public final void setAdResultData(AdResultData adResultData) {
        this.mAdResultData = adResultData;
        this.mAdTemplate = AdResultDataHelper.getAdTemplate(adResultData);
    }

    public final void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    /**
     * True only for portrait material while the device is not in landscape; the context argument
     * is not read.
     */
    public static boolean isAdAllowed(Context context, AdInfo adInfo) {
        return AdInfoHelper.isPortraitMaterial(adInfo) && !DeviceUtil.isLandscape();
    }

    /**
     * Mutable parameters for one tap. Setters return this so they can be chained. Stage, type,
     * cover and touched flags decide in handleClickAction whether the click proceeds, and
     * handleTouchClick reads stage, coordinates and amount.
     */
    public static final class TouchParams {
        private boolean clickable;
        private boolean coverShown;
        private final Context context;

        private int stage;
        public boolean touched;
        private UrlUtils.TouchCoords touchCoords;
        private int type;
        public double amount;

        public TouchParams(Context context) {
            this.context = context;
        }

        /**
         * Static forms of the stage and cover getters, used from the presenter's methods.
         */
        public static int stageOf(TouchParams touchParams) {
            return touchParams.stage;
        }

        public static boolean coverShownOf(TouchParams touchParams) {
            return touchParams.coverShown;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean isClickable() {
            return this.clickable;
        }

        public final boolean isCoverShown() {
            return this.coverShown;
        }

        public final int getStage() {
            return this.stage;
        }

        public final double getAmount() {
            return this.amount;
        }

        public final Context getContext() {
            return this.context;
        }

        public final UrlUtils.TouchCoords getTouchCoords() {
            return this.touchCoords;
        }

        public final TouchParams setClickable(boolean flag) {
            this.clickable = flag;
            return this;
        }

        // The flag is ignored; calling this always marks the cover as shown
        public final TouchParams setCoverShown(boolean flag) {
            this.coverShown = true;
            return this;
        }

        // The flag is ignored; calling this always marks the params as touched
        public final TouchParams markTouched(boolean flag) {
            this.touched = true;
            return this;
        }

        public final TouchParams setType(int type) {
            this.type = type;
            return this;
        }

        public final TouchParams setStage(int stage) {
            this.stage = stage;
            return this;
        }

        public final TouchParams setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public final TouchParams setTouchCoords(UrlUtils.TouchCoords touchCoords) {
            this.touchCoords = touchCoords;
            return this;
        }
    }

    /**
     * Always reports the click with type 1 and the stage first. The click then proceeds only if
     * the config enables clicks, the type is 1, a cover is shown or the params are touched. For
     * example, type 2 with no cover, not touched and the config off returns false after that
     * single report.
     */
    public final boolean handleClickAction(final TouchParams touchParams) {
        com.kwad.components.ad.interstitial.report.InterstitialReporter.getInstance().reportClick(
                this.mAdTemplate, 1L, TouchParams.stageOf(touchParams));

        boolean isTouchedByUser = touchParams.getType() == 1;
        boolean isContinueClick = com.kwad.components.ad.interstitial.config.InterstitialConfig.isClickEnabled() ||
                isTouchedByUser ||
                touchParams.isCoverShown() ||
                touchParams.touched;

        if (isContinueClick) {
            // The click counts as direct only for type 1, and the video position is -1 when there
            // is no video view.
            com.kwad.components.core.download.click.AdConfirmTracker.handleClick(new com.kwad.components.core.download.click.AdConfirmTracker.AdConfirmInfo(touchParams.getContext()).setAdTemplate(this.mAdTemplate).setApkDownloadHelper(this.mApkDownloadHelper).setDirectClick(isTouchedByUser).setActionType(1)
                    .setItemType(TouchParams.stageOf(touchParams))
                    .setVideoPosition(getPlayPosition(this.videoView))
                    .setTouchType(touchParams.getType())
                    .setClickListener(new com.kwad.components.core.download.click.AdConfirmTracker.AdClickListener() {
                        @Override
                        public final void onAdClicked() {

                            InterstitialPresenter.this.handleTouchClick(touchParams);
                            // When a dialog exists and the counter says to close on click, the end
                            // of playback is reported as not completed using the current video
                            // view. Dismissal and the close notification follow 500 ms later on
                            // the main handler, unless release cancels them first.
                            if (InterstitialPresenter.this.dialog != null && com.kwad.components.ad.interstitial.counter.InterstitialCounter.shouldCloseOnClick(InterstitialPresenter.this.mAdTemplate)) {
                                InterstitialPresenter.this.reportPlayEnd(false, -1, InterstitialPresenter.this.videoView);
                                InterstitialPresenter.getHandler(InterstitialPresenter.this).postDelayed(new Task() {
                                    @Override
                                    public final void doTask() {

                                        InterstitialPresenter.this.dialog.dismiss();
                                        InterstitialPresenter.this.notifyAdClosed();
                                    }
                                }, 500);
                            }
                        }
                    }));
        }

        return isContinueClick;
    }

    public interface AdEventListener {
        void onEvent(long curPlayTime, long totalPlayTime);
    }

    /**
     * Rounds position over duration times 100, so 7500 of 15000 gives 50. Returns -1 for a null
     * view or a zero duration.
     */
    private static int getPlayPercent(@Nullable com.kwad.sdk.core.video.videoview.AdVideoView playerView) {
        if (playerView == null) {
            return -1;
        }
        long duration = playerView.getDuration();
        long currentPosition = playerView.getCurrentPosition();
        if (duration != 0) {
            return Math.round((((float) currentPosition) / ((float) duration)) * 100.0f);
        }
        return -1;
    }

    /**
     * -1 stands for an unknown position when no player view exists.
     */
    private static long getPlayPosition(@Nullable com.kwad.sdk.core.video.videoview.AdVideoView playerView) {
        return playerView == null ? -1L : playerView.getCurrentPosition();
    }

    /**
     * Passes -1 straight through. Otherwise it divides the position by the template duration
     * divided by 1000 and scales by 100: a duration of 15000 becomes 15.0, so a position of 3
     * gives round(3 / 15 * 100) = 20. A zero duration yields -1.
     */
    private static int calculatePlayPercent(long playPosition, @NonNull AdTemplate adTemplate) {
        if (playPosition == -1) {
            return -1;
        }

        float durationMillis = ((float) AdInfoHelper.getVideoDurationMillis(
                com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate))) / 1000.0f;

        return durationMillis != 0 ? Math.round((((float) playPosition) / (durationMillis)) * 100.0f) : -1;
    }

}
