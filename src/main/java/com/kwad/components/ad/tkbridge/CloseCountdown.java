/*
 * Bridge handler that drives a close countdown for a page. fromTemplate picks the countdown type
 * and length from the ad. startCountdown posts a Ticker on the UI thread that reports the
 * remaining seconds once per second through the JS callback. If startCountdown runs before
 * handleJsCall has supplied that callback, the start is held back and runs as soon as the callback
 * arrives. onDestroy drops the callback and cancels pending ticks.
 */
package com.kwad.components.ad.tkbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.helper.InterstitialAdHelper;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.kwad.sdk.utils.IoUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class CloseCountdown implements BridgeHandler {
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_COUNTDOWN = 2;
    private int type;
    private int duration;
    private CloseListener closeListener;
    @Nullable
    private CallBackFunction callback;
    @Nullable
    private Runnable pendingAction = null;

    private CloseCountdown(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    /**
     * Falls back to 60 seconds when no positive countdown is configured, then takes the smaller of
     * that and a positive auto-close time. Examples: countdown 0 and auto-close 30 gives 30;
     * countdown 15 and auto-close 0 gives 15.
     */
    private static int getCloseDelay(AdInfo ad) {
        int time = InterstitialAdHelper.getCloseCountdownSeconds(ad);
        if (time <= 0) {
            time = 60;
        }
        // 取倒计时时长和自动关闭时长的最小值
        int aclTime = ad.adInsertScreenInfo.autoCloseTime;
        if (aclTime > 0) {
            time = Math.min(time, aclTime);
        }
        return time;
    }

    @Nullable
    public static CloseCountdown fromTemplate(AdTemplate adTemplate) {
        AdInfo ad = AdTemplateHelper.getAdInfo(adTemplate);
        // Video ads get no countdown. Playable ads get TYPE_COUNTDOWN with the combined delay.
        // Other ads get TYPE_AUTO_CLOSE only when autoCloseTime is positive; otherwise the result
        // is null.
        if (AdInfoHelper.isVideoMaterial(ad)) return null;
        if (AdInfoHelper.isPlayableAvailable(ad)) {
            return new CloseCountdown(TYPE_COUNTDOWN, getCloseDelay(ad));
        } else if (ad.adInsertScreenInfo.autoCloseTime > 0) {
            return new CloseCountdown(TYPE_AUTO_CLOSE, ad.adInsertScreenInfo.autoCloseTime);
        } else return null;
    }

    private void dispatchResult(int status) {
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 71),
                StringDecryptKt.decryptString(new byte[]{}, 190) + status + StringDecoder.decode(new byte[]{}, 201) + callback);
        // Negative statuses and a missing callback send nothing. closeListener therefore fires
        // only on status 0 while a callback is set, and it fires before the JS side is told.
        if (status < 0) {
            return;
        }
        if (callback == null) return;
        if (closeListener != null && status == 0)
            closeListener.onClose(this.type);
        Result result = new Result();
        result.status = status;
        result.type = this.type;
        if (callback != null) callback.onSuccess(result);
    }

    public static void dispatchResultTo(@NonNull CloseCountdown countdown, int status) {
        countdown.dispatchResult(status);
    }

    // 可以先挂起来，等callback创建好后在启动ticker
    public final void startCountdown() {
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 8),
                StringDecoder.decode(new byte[]{}, 196) + callback);
        // Until handleJsCall supplies a callback, the start is stored as a pendingAction that
        // calls this method again.
        if (callback == null) {
            pendingAction = new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            };
            return;
        }
        // Example: with duration 3, the ticker sends 3, 2, 1 and 0 one second apart, then stops
        // once remaining reaches -1.
        ticker.setRemaining(duration);
        IoUtils.runOnUiThread(ticker);
    }

    public final void pauseCountdown() {
        ticker.setPaused(true);
    }

    public final void resumeCountdown() {
        ticker.setPaused(false);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 177);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
        // Cancels queued ticks. Any tick that still runs finds callback null and sends nothing.
        IoUtils.removeUiThreadCallbacks(ticker);
    }

    private Ticker ticker = new Ticker();

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onClose(int closeType);
    }

    @Override
    public final void handleJsCall(String key, @NonNull CallBackFunction value) {
        this.callback = value;
        // 如果在callback创建好之前调用了startCountdown，那么pendingAction中会保存一个开始Ticker的action
        // 在回调被赋值时先把这个action执行掉即可
        if (pendingAction != null) {
            // The pendingAction is run after callback is set, so this time startCountdown takes
            // the normal path.
            pendingAction.run();
            pendingAction = null;
        }
    }

    @KsJson
    public static class Result extends ResponseModel {
        public int type;
        public int status;
    }

    public final class Ticker implements Runnable {
        private boolean paused = false;
        /**
         * -1 means not started; run does nothing until setRemaining gives it a value.
         */
        private int remaining = -1;

        public final void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        @Override
        public final void run() {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 166),
                    StringDecryptKt.decryptString(new byte[]{}, 22) + paused + StringDecryptKt.decryptString(new byte[]{}, 127) + remaining);
            // While paused, the ticker polls every second without decrementing, so the countdown
            // freezes rather than stopping.
            if (paused) {
                // repost
                IoUtils.runOnUiThreadDelayed(this, null, 1000L);
            } else {
                if (remaining < 0) return;
                dispatchResultTo(CloseCountdown.this, remaining);
                remaining -= 1;
                IoUtils.runOnUiThreadDelayed(this, null, 1000L);
            }
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
