/*
 * Drives the splash skip button, the enlarged skip hot zone and the preload tip, and ends the
 * splash on a skip or when the countdown runs out. onBind reads the ad info and picks the left or
 * right, rectangular or circle views. It gives the button a countdown length and registers for
 * playback events. The button's listener forwards countdown ticks, sends skip clicks to
 * reportPlayEnd, and on countdown end waits until no dialog is showing before finishing. Playback
 * start and pause are passed to the button. onUnbind unregisters and releases the button on the UI
 * thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SplashSkipButton;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.playback.PlaybackListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TimerHelper;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends SplashBasePresenter implements PlaybackListener {
    private AdInfo.AdPreloadInfo preloadInfo;
    private TextView preloadTipsView;
    private SplashSkipButton skipView;
    private View skipAreaView;
    /**
     * Guards reportSkipExposure so the exposure event is sent at most once per presenter, even
     * though onVideoPlay can fire many times.
     */
    private boolean skipReported = false;
    private AdInfo adInfo;

    /**
     * Shared entry point for both skip paths: the skip-area click and the button's onSkipClick.
     */
    private static void reportAdEnd(final SplashSkipPresenter splashSkipPresenter) {
        splashSkipPresenter.reportPlayEnd();
    }

    /**
     * Picks the countdown length by material type. An image ad with imageDisplaySecond 0 gets 5
     * seconds. A video ad configured for 5 seconds whose video lasts 3 seconds gets min(5, 3) = 3.
     */
    private SplashSkipViewModel createSkipViewModel() {
        final SplashSkipViewModel splashSkipViewModel = new SplashSkipViewModel();
        final AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        final int imageDisplaySecond = adSplashInfo.imageDisplaySecond;
        // Image ads fall back to 5 seconds when no display time is set
        final int imageSeconds = imageDisplaySecond <= 0 ? 5 : imageDisplaySecond;
        final int videoSeconds = Math.min(adSplashInfo.videoDisplaySecond,
                AdInfoHelper.getVideoDurationSeconds(adInfo));
        splashSkipViewModel.skipSecond = AdInfoHelper.isVideoMaterial(adInfo) ? videoSeconds : imageSeconds;
        return splashSkipViewModel;
    }

    /**
     * Records the skip with the monitor and lets the context handle it before building the log.
     * The JSON extra and the duration are filled only where a player or timer exists.
     */
    private void reportPlayEnd() {
        SplashMonitor.getInstance().reportSkip(((AdPresenterContext) callerContext).mAdTemplate);
        callerContext.handleSkip();
        final JSONObject jSONObject = new JSONObject();
        // Image ads have no player here, so they send an empty JSON object.
        if (callerContext.videoPlayer != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 255),
                        callerContext.videoPlayer.getCurrentPosition());
            } catch (final JSONException e) {
                LogDispatcher.printStackTrace(e);
            }
        }
        final AdLogExtra.ClientParams clientParams = new AdLogExtra.ClientParams();
        final TimerHelper mTimerHelper = callerContext.mTimerHelper;
        // With no timer the duration keeps the ClientParams default.
        if (mTimerHelper != null) {
            clientParams.duration = mTimerHelper.getTime();
        }
        AdLogReporter.report(((AdPresenterContext) callerContext).mAdTemplate,
                new AdLogInfoBuilder().setActionType(1).setViewHeight(22).setTrackListener(clientParams), jSONObject);
    }

    private synchronized void reportSkipExposure() {
        // Both the skip-second setting and a shown countdown are required; if either is missing, a
        // later play can still report.
        if (!skipReported && skipView != null) {
            if (AdInfoHelper.hasSplashSkipSecond(adInfo) &&
                    AdInfoHelper.isSplashCountdownShown(adInfo)) {
                AdLogReporter.reportEvent(((AdPresenterContext) callerContext).mAdTemplate, 124, null);
                skipReported = true;
            }
        }
    }

    private void showTopBar(final AdInfo adInfo) {
        // Only the root on the skip side is made visible; the other keeps its layout visibility.
        findViewById(SplashLayoutHelper.isSkipOnRight(adInfo) ? R.id.ksad_splash_right_top_root : R.id.ksad_splash_left_top_root).setVisibility(View.VISIBLE);
    }

    /**
     * True when isSplashSkipAllowed is false; onBind then picks the rectangular skip views instead
     * of the circle ones.
     */
    private static boolean isNotNativeAd(final AdInfo adInfo) {
        return !AdInfoHelper.isSplashSkipAllowed(adInfo);
    }

    private void bindPreloadTips(final AdInfo adInfo) {
        preloadTipsView = (TextView) findViewById(SplashLayoutHelper.isSkipOnRight(adInfo) ? R.id.ksad_splash_preload_right_tips : R.id.ksad_splash_preload_left_tips);
        preloadInfo = adInfo.adPreloadInfo;
        // The tip shows only when preload info exists and its text is non-empty; otherwise it is
        // hidden.
        if (preloadInfo != null && !StringUtils.isNullString(preloadInfo.preloadTips)) {
            preloadTipsView.setVisibility(View.VISIBLE);
            preloadTipsView.setText(preloadInfo.preloadTips);
        } else {
            preloadTipsView.setVisibility(View.GONE);
        }
    }

    private void bindSkipArea(final AdInfo adInfo) {
        skipAreaView = findViewById(R.id.ksad_skip_view_area);
        // The hot zone appears only when skipping is allowed from the start and skipButtonPosition
        // is 0; a tap on it skips just as the button does.
        if (AdInfoHelper.isSplashSkipAllowedAtStart(adInfo) && adInfo.adSplashInfo.skipButtonPosition == 0) {
            skipAreaView.setVisibility(View.VISIBLE);
            skipAreaView.setOnClickListener(view -> reportAdEnd(this));
            // Two nested posts put off measuring until work already queued on both views has run,
            // so the button's measured width is current.
            skipAreaView.post(new Task() {
                @Override
                public final void doTask() {
                    ((View) skipView).post(new Task() {
                        @Override
                        public final void doTask() {
                            final int skipWidth = skipView.measureWidth(35);
                            final ViewGroup.LayoutParams layoutParams =
                                    skipAreaView.getLayoutParams();
                            // The hot zone is the button width plus 66dp. For example, a 60px
                            // button at density 2 gives 60 + 132 = 192px.
                            layoutParams.width = (skipWidth +
                                    DisplayUtils.dip2px(callerContext.mRootContainer.getContext(), 66.0f));
                            skipAreaView.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            return;
        }
        skipAreaView.setVisibility(View.GONE);
    }

    @SuppressLint("")
    @Override
    public final void onBind() {
        super.onBind();
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 121),
                StringDecoder.decode(new byte[]{}, 188));
        adInfo = AdInfoHelper2.getAdInfo(((AdPresenterContext) callerContext).mAdTemplate);
        showTopBar(adInfo);
        bindPreloadTips(adInfo);
        if (isNotNativeAd(adInfo)) {
            skipView = (SplashSkipButton) findViewById(SplashLayoutHelper.isSkipOnRight(adInfo) ? R.id.ksad_splash_skip_right_view : R.id.ksad_splash_skip_left_view);
        } else {
            skipView = (SplashSkipButton) findViewById(SplashLayoutHelper.isSkipOnRight(adInfo) ? R.id.ksad_splash_circle_skip_right_view : R.id.ksad_splash_circle_skip_left_view);
        }
        // The model is bound before the listener is set, so countdown callbacks start only after
        // the button has its length.
        skipView.bind(createSkipViewModel(), adInfo);
        skipView.setOnViewListener(new SkipView.SkipViewListener() {
            @Override
            public final void onCountdown(int i) {
                callerContext.updateCountdown(i);
            }

            @Override
            public final void onSkipClick() {
                reportAdEnd(SplashSkipPresenter.this);
            }

            @Override
            public final void onCountdownEnd() {
                // Ending the countdown finishes the splash without the skip logging done by
                // reportPlayEnd.
                finishAfterPlaybackIdle();
            }

        });
        bindSkipArea(adInfo);
        // Registering last means onVideoPlay and onVideoPause find skipView already assigned.
        callerContext.playStateNotifier.register(this);
    }

    @Override
    public final void onVideoPlay() {
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{},
                238), StringDecryptKt.decrypt(new byte[]{}, 112));
        skipView.onPlayStart(adInfo);
        // Exposure is checked on every play start, but skipReported keeps it to a single event.
        reportSkipExposure();
    }

    @Override
    public final void onVideoPause() {
        LogDispatcher.d(StringDecoder.decode(new byte[]{},
                218), StringDecryptKt.decrypt(new byte[]{}, 50));
        skipView.onPlayPause(adInfo);
    }

    public final void finishAfterPlaybackIdle() {
        // The task re-posts itself every 1000ms while any dialog is showing. For example, a dialog
        // closed at 2.5s lets the check at about 3s finish the splash.
        callerContext.mRootContainer.post(new Task() {
            @Override
            public final void doTask() {
                // Wait while a dialog is showing before closing the splash
                if (AdDialog.isAnyShowing()) {
                    callerContext.mRootContainer.postDelayed(this, 1000L);
                } else {
                    callerContext.finishSplash();
                }
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Unregistering first stops later playback callbacks from reaching a button that is about
        // to be released.
        callerContext.playStateNotifier.unregister(this);
        IoUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // skipView is null if onBind never ran, so the release is skipped then.
                if (skipView != null) {
                    skipView.release();
                }
            }
        });
    }
}
