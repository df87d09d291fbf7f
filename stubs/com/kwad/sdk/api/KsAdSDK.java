package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsAdSDK (not served by any registry): init records the app id; every load request answers with an error (no fill)
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    /** The SDK's "no ad" code. */
    public static final int NO_FILL = 40003;
    private static final String NO_FILL_MSG = "no fill";
    private static volatile SdkConfig config;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    // each load first asks the SDK core's ad server (the local replacement, which answers "no ad") for the
    // scene's position, then reports no fill.
    private static void request(KsScene s, Runnable noFill) {
        final long posId = s == null ? 0L : s.getPosId();
        com.kwad.sdk.utils.TaskExecutor.execute(new com.kwad.sdk.utils.Task() {
            @Override public void doTask() {
                com.kwad.sdk.core.SdkCore.requestAd(posId);
                post(noFill);
            }
        });
    }

    private static final KsLoadManager NO_FILL_MANAGER = new KsLoadManager() {
        // an interstitial request goes through the ad components' interstitial loader (request, server answer, callback)
        @Override public void loadInterstitialAd(KsScene s, InterstitialAdListener l) { if (l != null) com.kwad.components.ad.interstitial.f_2.loadInterstitialAd(s, l); }
        @Override public void loadFullScreenVideoAd(KsScene s, FullScreenVideoAdListener l) { if (l != null) request(s, () -> l.onError(NO_FILL, NO_FILL_MSG)); }
        @Override public void loadRewardVideoAd(KsScene s, RewardVideoAdListener l) { if (l != null) request(s, () -> l.onError(NO_FILL, NO_FILL_MSG)); }
        @Override public void loadConfigFeedAd(KsScene s, FeedAdListener l) { if (l != null) request(s, () -> l.onError(NO_FILL, NO_FILL_MSG)); }
        @Override public void loadDrawAd(KsScene s, DrawAdListener l) { if (l != null) request(s, () -> l.onError(NO_FILL, NO_FILL_MSG)); }
        // a native request goes through the ad components' native loader (request, server answer, callback)
        @Override public void loadNativeAd(KsScene s, NativeAdListener l) { if (l != null) com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(s, l); }
        @Override public void loadSplashScreenAd(KsScene s, SplashScreenAdListener l) { if (l != null) request(s, () -> l.onError(NO_FILL, NO_FILL_MSG)); }
    };

    /** Records the configuration; succeeds when an app id is given. */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) return false;
        config = sdkConfig;
        // start the SDK core (service registry, local ad server, config, DNS, OAID, reports) off the main thread.
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        com.kwad.sdk.utils.TaskExecutor.execute(new com.kwad.sdk.utils.Task() {
            @Override public void doTask() { com.kwad.sdk.core.SdkCore.start(app, sdkConfig.appId); }
        });
        return true;
    }

    public static boolean isInitialized() { return config != null; }

    /** Every request answers with an error (no fill); null before init. */
    public static KsLoadManager getLoadManager() { return config == null ? null : NO_FILL_MANAGER; }
}
