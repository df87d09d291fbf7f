/*
 * Decides what happens when a reward ad's playback is left or ends, and handles the app-market
 * jump that may follow. dispatchPlayState and onRewardEnd read the presenter context's play state
 * (started, countdown done, reward granted, played time, skipping) along with the ad info. From
 * these they choose between finishing at once, verifying the reward, showing a confirmation
 * dialog, or moving the player to its end. closeAd sets the context's skipping flag, which
 * onRewardEnd checks so it does not show its dialog a second time. handleDownloadClick is
 * throttled by a static timestamp and passes two sets of gates, then tries a deep link, a market
 * URL and finally the default market.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardDialogHelper;
import com.kwad.components.ad.reward.RewardDialogHelper.RewardDialogListener;
import com.kwad.components.ad.reward.RewardDialogHelper.RewardDialogView;
import com.kwad.components.ad.reward.RewardPageNavigator;
import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.reward.jsbridge.SkipToEndListener;
import com.kwad.components.ad.reward.market.MarketJumpCounter;
import com.kwad.components.ad.reward.report.MarketJumpReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.download.intent.UriLauncher;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.Consumer;
import com.kwad.sdk.utils.AppMarketUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.UiThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardPresenterHelper {
    /**
     * Static, so one throttle window is shared by every presenter context in the process; it holds
     * the elapsedRealtime of the last accepted download click.
     */
    private static long lastClickTime;

    /**
     * Together with isPlayableAd, this check picks the branch taken in dispatchPlayState and
     * onRewardEnd; shouldBlockDownload repeats the same match test.
     */
    private static boolean isSkipAllowed(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return AdTemplateHelper.isMatched(adTemplate, RewardAdHelper.isRewardFlag(adInfo));
    }

    private static boolean isPlayableAd(AdTemplate adTemplate) {
        return AdTemplateHelper.isPlayable(adTemplate);
    }

    /**
     * Returns the ad info's reward skip-confirm switch; callers use it only to decide whether a
     * confirmation dialog may appear.
     */
    private static boolean hasVideoMaterial(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return AdInfoHelper.isRewardSkipConfirmSwitchOn(adInfo);
    }

    /**
     * Handles a request to leave playback; forceFinish only matters when the ad is neither
     * reward-flag matched nor playable and the reward has not yet been earned.
     */
    public static void dispatchPlayState(final PresenterContext presenterContext, boolean forceFinish) {
        final AdTemplate adTemplate = presenterContext.mAdTemplate;
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // Before playback starts there is nothing to report or reward, so finishPlay picks the
        // exit and the duration report is skipped.
        if (!presenterContext.mVideoStarted) {
            finishPlay(presenterContext);
            return;
        }
        reportPlayDuration(presenterContext);
        // Computed before the branch but used only on the skip-allowed or playable path: a dialog
        // needs an unfinished video and the skip-confirm switch on.
        boolean shouldShowDialog = !presenterContext.isVideoCompleted() && hasVideoMaterial(presenterContext.mAdTemplate);
        if (!isSkipAllowed(adTemplate) && !isPlayableAd(adTemplate)) {
            if (presenterContext.mRewardGranted) {
                presenterContext.finish();
                return;
            } else if (!presenterContext.mCountdownDone && presenterContext.mPlayedMs < AdInfoHelper.getRewardTimeMillis(adInfo)) {
                if (forceFinish) {
                    presenterContext.finish();
                    return;
                }
                return;
            } else {
                // Reaching this point means either the countdown finished (status 2) or the played
                // time reached the reward time (status 1); the reward is verified before the page
                // is left.
                if (presenterContext.mCountdownDone) {
                    presenterContext.setStatus(2);
                } else {
                    presenterContext.setStatus(1);
                }
                notifyRewardVerify(presenterContext);
                // With the end card enabled, the player jumps to its end on the UI thread and the
                // page finishes; otherwise closeAd stops the player and the next page opens.
                if (AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
                    skipToEndOnUiThread(presenterContext);
                } else {
                    closeAd(presenterContext);
                    RewardPageNavigator.openNextPage(presenterContext);
                }
            }
        } else if (shouldShowDialog) {
            // The exit is chosen only once the user closes the dialog: reward-flag ads finish,
            // end-card ads skip to the end, and all others close and open the next page.
            showRewardCallbackPage(presenterContext, new RewardDialogListener() {
                @Override
                public final void onDialogClose(boolean confirmed) {
                    super.onDialogClose(confirmed);
                    if (RewardAdHelper.isRewardFlag(adInfo)) {
                        presenterContext.finish();
                    } else if (AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
                        RewardPresenterHelper.skipToEnd(presenterContext);
                    } else {
                        RewardPresenterHelper.closeAd(presenterContext);
                        RewardPageNavigator.openNextPage(presenterContext);
                    }
                }
            });
        } else if (AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
            skipToEndOnUiThread(presenterContext);
        } else {
            closeAd(presenterContext);
            RewardPageNavigator.openNextPage(presenterContext);
        }
    }

    public static void skipToEnd(PresenterContext presenterContext) {
        skipToEndOnUiThread(presenterContext);
    }

    public static void skipPlayerToEndDelayed(PresenterContext presenterContext) {
        skipPlayerToEnd(presenterContext);
    }

    /**
     * Only hides the video player through hideVideoPlayer; timers are not cancelled here.
     */
    public static void pauseCountdown(PresenterContext presenterContext) {
        hideVideoPlayer(presenterContext);
    }

    /**
     * Used when the video never started: the end card takes priority, then closing a page already
     * shown, and otherwise a full teardown that ends with a download attempt.
     */
    private static void finishPlay(PresenterContext presenterContext) {
        if (AdInfoHelper.isFullScreenEndCardEnabled(AdTemplateHelper.getAdInfo(presenterContext.mAdTemplate))) {
            skipToEndOnUiThread(presenterContext);
        } else if (presenterContext.mPageShown) {
            closeAd(presenterContext);
        } else {
            presenterContext.mSkipping = true;
            PresenterContext.addCallback(presenterContext.mCallbacks, new Consumer<SkipToEndListener>() {
                @Override
                public final void accept(SkipToEndListener listener) {
                    listener.onSkipToEnd();
                }
            });
            // The skip is reported at position 0 because no playback took place.
            presenterContext.mPlayController.onVideoSkipToEnd(0L);
            AdLogReporter.reportPlayEnd(presenterContext.mAdTemplate, presenterContext.mReportExtData);
            if (presenterContext.mVideoPlayer != null) {
                // The player is released before the play state is reset, and only then may
                // handleDownloadClick open a market.
                presenterContext.mVideoPlayer.release();
            }
            presenterContext.resetPlayState();
            handleDownloadClick(presenterContext);
        }
    }

    private static void skipToEndOnUiThread(final PresenterContext presenterContext) {
        // All four steps run together on the UI thread: timers are cancelled first so none fires
        // during teardown, then the controller receives the current played time, and only then are
        // resources released and the page finished.
        UiThreadUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
                presenterContext.cancelTimers();
                presenterContext.mPlayController.onVideoSkipToEnd(presenterContext.mPlayedMs);
                presenterContext.release();
                presenterContext.finish();
            }
        });
    }

    private static void reportPlayDuration(PresenterContext presenterContext) {
        long positionMs = presenterContext.mPositionMs;
        // Whole seconds, truncated: 14999 ms reports as 14.
        int positionSec = positionMs != 0 ? (int) (positionMs / 1000) : 0;
        long playedMs = presenterContext.mPlayedMs;
        int playedSec = playedMs != 0 ? (int) (playedMs / 1000) : 0;
        AdLogReporter.reportWithBuilder(presenterContext.mAdTemplate, presenterContext.mReportExtData, new AdLogInfoBuilder().setActionSource(69).setPosition(positionSec).setSlot(playedSec));
    }

    public static void closeAd(final PresenterContext presenterContext) {
        // The flag is set before anything else so that onRewardEnd sees the skip and does not show
        // its dialog.
        presenterContext.mSkipping = true;
        presenterContext.cancelTimers();
        // When SkipHelper asks for a delay, the player skip runs 200 ms later on the UI thread;
        // timers are already cancelled in both cases.
        if (SkipHelper.shouldDelaySkip(presenterContext)) {
            UiThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardPresenterHelper.skipPlayerToEndDelayed(presenterContext);
                }
            }, 200L);
        } else {
            skipPlayerToEnd(presenterContext);
        }
    }

    private static void skipPlayerToEnd(PresenterContext presenterContext) {
        // The onSkipToEnd consumer is handed to PresenterContext.addCallback for the context's
        // callbacks; without a video player, only this step happens.
        PresenterContext.addCallback(presenterContext.mCallbacks, new Consumer<SkipToEndListener>() {
            @Override
            public final void accept(SkipToEndListener listener) {
                listener.onSkipToEnd();
            }
        });
        if (presenterContext.mVideoPlayer != null) {
            presenterContext.mVideoPlayer.skipToEnd();
        }
    }

    public static void hideAndFinish(PresenterContext presenterContext) {
        hideVideoPlayer(presenterContext);
        presenterContext.finish();
    }

    /**
     * Gates run in order: the 300 ms throttle, then shouldBlockDownloadLog, then
     * shouldBlockDownload. The jump then tries a deep link, the market URL and the default market,
     * and each success is reported and counted in MarketJumpCounter.
     */
    public static void handleDownloadClick(PresenterContext presenterContext) {
        String str = StringDecryptKt.decryptString(new byte[]{}, 18);
        LogDispatcher.d(str, StringDecryptKt.decryptString(new byte[]{}, 101));
        long now = SystemClock.elapsedRealtime();
        // Ignore repeated calls within 300 ms.
        if (now - lastClickTime < 300) {
            LogDispatcher.d(str, StringDecryptKt.decryptString(new byte[]{}, 232));
            return;
        }
        // The window is only reset by accepted calls: with clicks at 0, 200 and 350 ms, the one at
        // 200 is ignored and the one at 350 passes, because 350 - 0 >= 300. The timestamp is still
        // set even if a later gate rejects the click.
        lastClickTime = now;
        AdTemplate adTemplate = presenterContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (shouldBlockDownloadLog(adInfo, str)) {
            return;
        }
        boolean launched = false;
        Context context = presenterContext.mContext;
        if (shouldBlockDownload(str, adTemplate, adInfo)) {
            return;
        }
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder().setKind(182).setScene(8);
        // The deep link is tried first, and only a launcher result of 1 counts as launched.
        if (UriLauncher.launchUriSilently(context, AdInfoHelper.getDeeplinkUrl(adInfo)) == 1) {
            launched = true;
        }
        LogDispatcher.i(str, new StringBuilder(StringDecoder.decode(new byte[]{}, 43)).append(launched).toString());
        // A launched deep link ends the method, so neither market path is tried and no download
        // action is reported.
        if (launched) {
            MarketJumpReporter.report(adTemplate, StringDecryptKt.decryptString(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 176), adLogInfoBuilder, null);
            MarketJumpCounter.onMarketOpened(context);
            return;
        }
        String marketUrl = AdInfoHelper.getMarketUrl(adInfo);
        LogDispatcher.i(str, new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 243)).append(marketUrl).toString());
        // The second argument of reportDownloadAction tells the two market paths apart: 1 for the
        // ad's market URL and 0 for the default-market fallback.
        if (AppMarketUtils.openMarketUrl(context, marketUrl, adTemplate)) {
            MarketJumpReporter.report(adTemplate, StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 133), adLogInfoBuilder, null);
            AdLogReporter.reportDownloadAction(adTemplate, 1, 8);
            MarketJumpCounter.onMarketOpened(context);
        } else if (AppMarketUtils.openDefaultMarket(context, adTemplate)) {
            MarketJumpReporter.report(adTemplate, StringDecoder.decode(new byte[]{}, 197), StringDecryptKt.decryptString(new byte[]{}, 62), adLogInfoBuilder, null);
            AdLogReporter.reportDownloadAction(adTemplate, 0, 8);
            MarketJumpCounter.onMarketOpened(context);
        } else {
            // When nothing opens, the outcome is only logged and the jump count stays the same.
            LogDispatcher.i(str, StringDecoder.decode(new byte[]{}, 131));
        }
    }

    /**
     * Unlike dispatchPlayState, this always finishes the page, except when the end-card dialog is
     * shown, in which case the dialog's close handler finishes it.
     */
    public static void onRewardEnd(PresenterContext presenterContext) {
        AdTemplate adTemplate = presenterContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!presenterContext.mVideoStarted) {
            hideVideoPlayer(presenterContext);
            presenterContext.finish();
        } else if (isSkipAllowed(adTemplate) || isPlayableAd(adTemplate)) {
            reportPlayDuration(presenterContext);
            // The dialog appears only when the video is unfinished, the skip-confirm switch is on
            // and no skip is already under way (closeAd and finishPlay set mSkipping).
            int shouldShowDialog = (presenterContext.isVideoCompleted() || !hasVideoMaterial(presenterContext.mAdTemplate) || presenterContext.mSkipping) ? 0 : 1;
            if (shouldShowDialog != 0) {
                showEndCardDialog(presenterContext);
                return;
            }
            hideVideoPlayer(presenterContext);
            presenterContext.finish();
        } else {
            long rewardTimeMillis = AdInfoHelper.getRewardTimeMillis(adInfo);
            // For example, with a reward time of 15000 ms and 15200 ms played, the reward is
            // verified even if the countdown has not finished; the page finishes either way.
            boolean shouldReward = presenterContext.mCountdownDone || presenterContext.mPlayedMs >= rewardTimeMillis;
            if (shouldReward) {
                notifyRewardVerify(presenterContext);
            }
            hideVideoPlayer(presenterContext);
            presenterContext.finish();
        }
    }

    /**
     * Opens the dialog with a null title. Closing it without confirmation reports status 151, and
     * any close hides the player and finishes the page.
     */
    private static void showEndCardDialog(final PresenterContext presenterContext) {
        final AdTemplate adTemplate = presenterContext.mAdTemplate;
        PresenterContext.showDialog(presenterContext, RewardDialogHelper.createDialog(presenterContext, null), new RewardDialogListener() {
            @Override
            public final void onDialogClose(boolean confirmed) {
                presenterContext.setDialogShowing(false);
                if (!confirmed) {
                    AdLogReporter.reportStatus(adTemplate, 151);
                }
                RewardPresenterHelper.pauseCountdown(presenterContext);
                presenterContext.finish();
            }

            @Override
            public final void onDialogResume() {
                presenterContext.setDialogShowing(false);
                AdLogReporter.reportStatus(adTemplate, 150);
            }

            @Override
            public final void onDialogOpen() {
                presenterContext.setDialogShowing(true);
                AdLogReporter.reportEvent(adTemplate, 149, presenterContext.mReportExtData);
            }
        });
    }

    private static void hideVideoPlayer(PresenterContext presenterContext) {
        presenterContext.mPlayController.i(false);
    }

    private static void notifyRewardVerify(PresenterContext presenterContext) {
        presenterContext.mPlayController.onRewardVerify();
    }

    /**
     * The first matching condition wins and is logged. The download passes only if the ad is not
     * playable-available, is an app ad, does not match the reward flag and is not blocked by the
     * context.
     */
    private static boolean shouldBlockDownload(String str, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            LogDispatcher.i(str, StringDecryptKt.decryptString(new byte[]{}, 235));
            return true;
        } else if (!AdInfoHelper.isAppAd(adInfo)) {
            LogDispatcher.i(str, StringDecoder.decode(new byte[]{}, 174));
            return true;
        } else if (AdTemplateHelper.isMatched(adTemplate, RewardAdHelper.isRewardFlag(adInfo))) {
            LogDispatcher.i(str, StringDecoder.decode(new byte[]{}, 216));
            return true;
        } else if (PresenterContext.isBlocked(adInfo)) {
            LogDispatcher.i(str, StringDecryptKt.decryptString(new byte[]{}, 102));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also blocks when the market URL is empty or the threshold is zero or less. With a threshold
     * of 3, a jump count of 2 lets the click through, while a count of 3 blocks it.
     */
    private static boolean shouldBlockDownloadLog(AdInfo adInfo, String str) {
        if (!RewardAdHelper.isFeatureEnabled()) {
            LogDispatcher.e(str, StringDecryptKt.decryptString(new byte[]{}, 83));
            return true;
        } else if (TextUtils.isEmpty(AdInfoHelper.getMarketUrl(adInfo))) {
            return true;
        } else {
            int threshold = RewardAdHelper.getThreshold();
            LogDispatcher.d(str, new StringBuilder(StringDecoder.decode(new byte[]{}, 22)).append(threshold).toString());
            if (threshold <= 0) {
                return true;
            }
            return MarketJumpCounter.getJumpCount() >= threshold;
        }
    }

    private static void showRewardCallbackPage(final PresenterContext presenterContext, @NonNull final RewardDialogListener rewardDialogListener) {
        final AdTemplate adTemplate = presenterContext.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final JSONObject reportExtData = presenterContext.mReportExtData;
        String title = StringDecoder.decode(new byte[]{}, 101);
        long rewardTime = AdInfoHelper.getRewardTime(adInfo);
        // The reward-time title replaces the default only when a positive reward time is shorter
        // than the video duration: a reward time of 15 with a duration of 30 uses it, while a
        // duration of 10 keeps the default.
        if (rewardTime > 0 && AdInfoHelper.getVideoDurationSeconds(adInfo) > rewardTime) {
            title = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 79)).append(rewardTime).append(StringDecoder.decode(new byte[]{}, 215)).toString();
        }
        final RewardDialogView dialogView = RewardDialogHelper.createDialog(presenterContext, title);
        PresenterContext.showDialog(presenterContext, dialogView, new RewardDialogListener() {
            @Override
            public final void onDialogAction(int action, int value) {
                super.onDialogAction(action, value);
                // Dialog actions are forwarded to the context as event type 1 with their action
                // and value unchanged.
                presenterContext.dispatchEvent(1, presenterContext.mContext, action, value);
            }

            @Override
            public final void onDialogDismiss() {
                super.onDialogDismiss();
                AdLogReporter.reportStatus(adTemplate, 150);
                presenterContext.dispatchEvent(1, presenterContext.mContext, 156, 1);
            }

            @Override
            public final void onDialogClose(boolean confirmed) {
                // The dialog flag is cleared and an unconfirmed close is reported before the
                // caller's listener picks the exit.
                presenterContext.setDialogShowing(false);
                if (!confirmed) {
                    AdLogReporter.reportStatus(adTemplate, 151);
                }
                if (rewardDialogListener != null) {
                    rewardDialogListener.onDialogClose(confirmed);
                }
            }

            @Override
            public final void onDialogHidden() {
                super.onDialogHidden();
                presenterContext.setDialogShowing(false);
            }

            @Override
            public final void onDialogResume() {
                presenterContext.setDialogShowing(false);
                // Restarts the video that onDialogOpen paused.
                if (presenterContext.mVideoPlayer != null) {
                    presenterContext.mVideoPlayer.resume();
                }
                // Styles 1, 2, 5 and 8 report status 150, and every other style reports an
                // end-card hide.
                if (dialogView.getStyle() == 1 || dialogView.getStyle() == 2 || dialogView.getStyle() == 5 || dialogView.getStyle() == 8) {
                    AdLogReporter.reportStatus(adTemplate, 150);
                } else {
                    AdLogReporter.reportEndCardHide(adTemplate, reportExtData);
                }
            }

            @Override
            public final void onDialogOpen() {
                if (presenterContext.mVideoPlayer != null) {
                    // The video is paused before the dialog is marked as showing; style 0 then
                    // counts as an end-card show, and other styles report event 149.
                    presenterContext.mVideoPlayer.pause();
                }
                presenterContext.setDialogShowing(true);
                if (dialogView.getStyle() == 0) {
                    AdLogReporter.reportEndCardShow(adTemplate, reportExtData);
                } else {
                    AdLogReporter.reportEvent(adTemplate, 149, reportExtData);
                }
            }
        });
    }
}
