// Stand-in for the Kuaishou ad SDK's ConfigManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config;

public class ConfigManager {
    public static boolean isTkEnabled() { return false; }
    public static boolean isActionDelayEnabled() { return false; }
    public static int getCountdownSeconds() { return 0; }
    public static int getRewardCountdown() { return 0; }
    public static boolean isExposedAdFilterEnabled() { return false; }
    public static boolean isDfpTokenForced() { return false; }
    public static int getShowIntervalHours() { return 0; }
    public static int getMaxShowCount() { return 0; }
    public static int getRewardCountdownSeconds() { return 0; }
    public static java.lang.Object getAppListConfig() { return null; }
    public static boolean isTraceReportEnabled() { return false; }
    public static java.lang.Object getConfigInfo() { return null; }
    public static String getArm64SoUrl() { return null; }
    public static String getArmSoUrl() { return null; }
    public static boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return false; }
    public static boolean shouldPreloadPackages() { return false; }
    public static com.kwad.sdk.core.response.model.SdkConfigData getSdkConfigData() { return null; }
}
