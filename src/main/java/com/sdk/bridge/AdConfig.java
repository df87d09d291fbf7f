package com.sdk.bridge;

/** The ad layer's shared settings: the log tag of the ad-network adapters. */
public final class AdConfig {
    public static final String TAG = AdConfig.class.getSimpleName();

    private AdConfig() {
    }
}
