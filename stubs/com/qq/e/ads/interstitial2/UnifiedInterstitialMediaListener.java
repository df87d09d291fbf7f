package com.qq.e.ads.interstitial2;

// Stand-in for the GDT (YLH) ad SDK's UnifiedInterstitialMediaListener (not served by any registry): the interstitial video callbacks
import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
