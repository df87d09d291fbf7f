package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTAdSdk (not served by any registry): init records itself; every load request answers with an error (no fill)
import android.content.Context;

import java.util.List;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean initialized;

    private static final TTAdNative NO_FILL_NATIVE = new TTAdNative() {
        // Each load call here only posts error NoFill.CODE with "no fill" to its listener on the
        // main thread and never returns an ad, unlike the Pangle SDK, which requests ads from its
        // servers.
        private void fail(final Object l) {
            NoFill.post(() -> {
                if (l instanceof NativeExpressAdListener) ((NativeExpressAdListener) l).onError(NoFill.CODE, NoFill.MESSAGE);
                else if (l instanceof NativeAdListener) ((NativeAdListener) l).onError(NoFill.CODE, NoFill.MESSAGE);
                else if (l instanceof FeedAdListener) ((FeedAdListener) l).onError(NoFill.CODE, NoFill.MESSAGE);
                else if (l instanceof FullScreenVideoAdListener) ((FullScreenVideoAdListener) l).onError(NoFill.CODE, NoFill.MESSAGE);
                else if (l instanceof RewardVideoAdListener) ((RewardVideoAdListener) l).onError(NoFill.CODE, NoFill.MESSAGE);
                else if (l instanceof CSJSplashAdListener) ((CSJSplashAdListener) l).onSplashLoadFail(new CSJAdError(NoFill.CODE, NoFill.MESSAGE));
            });
        }

        @Override public void loadBannerExpressAd(AdSlot s, NativeExpressAdListener l) { fail(l); }
        @Override public void loadNativeExpressAd(AdSlot s, NativeExpressAdListener l) { fail(l); }
        @Override public void loadExpressDrawFeedAd(AdSlot s, NativeExpressAdListener l) { fail(l); }
        @Override public void loadInteractionExpressAd(AdSlot s, NativeExpressAdListener l) { fail(l); }
        @Override public void loadNativeAd(AdSlot s, NativeAdListener l) { fail(l); }
        @Override public void loadFeedAd(AdSlot s, FeedAdListener l) { fail(l); }
        @Override public void loadFullScreenVideoAd(AdSlot s, FullScreenVideoAdListener l) { fail(l); }
        @Override public void loadRewardVideoAd(AdSlot s, RewardVideoAdListener l) { fail(l); }
        @Override public void loadSplashAd(AdSlot s, CSJSplashAdListener l) { fail(l); }
        @Override public void loadSplashAd(AdSlot s, CSJSplashAdListener l, int timeout) { fail(l); }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override public TTAdNative createAdNative(Context context) { return NO_FILL_NATIVE; }

        // A fixed "0", unlike the Pangle SDK, which reports its own version.
        @Override public String getSDKVersion() { return "0"; }
    };

    public static TTAdManager getAdManager() { return MANAGER; }

    public static void init(Context context, TTAdConfig config) { initialized = context != null && config != null; }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        init(context, config);
        if (callback != null) callback.success();
    }

    public static void start(InitCallback callback) {
        if (callback == null) return;
        if (initialized) callback.success();
        else callback.fail(4000, "not initialized");
    }

    public static boolean isSdkReady() { return initialized; }

    public static boolean isInitSuccess() { return initialized; }
}
