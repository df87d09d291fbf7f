// Stand-in for the Kuaishou ad SDK's ConfigManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config;

public class ConfigManager {
    private static final java.util.List<com.kwad.sdk.core.config.item.ConfigItem<?>> ITEMS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final com.kwad.sdk.core.config.item.IntConfigItem REWARD_COUNTDOWN_SECONDS = new com.kwad.sdk.core.config.item.IntConfigItem("rewardCountdownSeconds", 30);

    /** Every config item registers here when its holder class loads. */
    public static void register(com.kwad.sdk.core.config.item.ConfigItem<?> item) {
        ITEMS.add(item);
    }

    public static java.util.List<com.kwad.sdk.core.config.item.ConfigItem<?>> getItems() {
        return ITEMS;
    }

    /** The @InvokeBy(methodId = "initConfigList") methods of the ad components: loading them registers their items. */
    public static void initConfigList() {
        com.kwad.components.ad.feed.config.FeedConfig.init();
        com.kwad.components.ad.fullscreen.config.FullscreenConfig.init();
        com.kwad.components.ad.interstitial.config.InterstitialConfigs.init();
        com.kwad.components.ad.reward.config.RewardConfig.init();
    }

    public static boolean isTkEnabled() { return false; }
    public static boolean isActionDelayEnabled() { return false; }
    public static int getCountdownSeconds() { return 0; }
    public static int getRewardCountdown() { return 0; }
    public static boolean isExposedAdFilterEnabled() { return false; }
    public static boolean isDfpTokenForced() { return false; }
    public static int getShowIntervalHours() { return 0; }
    public static int getMaxShowCount() { return 0; }
    public static int getRewardCountdownSeconds() { return REWARD_COUNTDOWN_SECONDS.getValue(); }
    public static java.lang.Object getAppListConfig() { return null; }
    public static boolean isTraceReportEnabled() { return false; }
    public static java.lang.Object getConfigInfo() { return null; }
    public static String getArm64SoUrl() { return null; }
    public static String getArmSoUrl() { return null; }
    public static boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return p0 != null && p0.getValue(); }
    public static boolean isEnabled(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return getBoolean(p0); }
    public static boolean shouldPreloadPackages() { return false; }
    public static com.kwad.sdk.core.response.model.SdkConfigData getSdkConfigData() { return null; }
}
