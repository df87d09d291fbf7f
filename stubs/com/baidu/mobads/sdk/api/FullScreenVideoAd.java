package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's FullScreenVideoAd (not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) { this(context, adPlaceId, listener, false); }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) { this.listener = listener; }

    public void load() {
        if (listener != null) NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
    }

    public void show() { }

    public boolean isReady() { return false; }

    /** No ad was loaded, so there is no price. */
    public String getECPMLevel() { return ""; }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> params, Object listener) { }

    public void biddingFail(java.util.LinkedHashMap<String, Object> params, Object listener) { }
}
