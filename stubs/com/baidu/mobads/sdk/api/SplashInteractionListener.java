package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's SplashInteractionListener (not served by any registry): the splash callbacks
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdExposed();

    void onAdDismissed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdSkip();

    void onLpClosed();
}
