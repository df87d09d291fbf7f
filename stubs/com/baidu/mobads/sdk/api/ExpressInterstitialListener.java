package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's ExpressInterstitialListener (not served by any registry): the interstitial callbacks
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int errorCode, String message);

    void onNoAd(int errorCode, String message);

    void onLpClosed();
}
