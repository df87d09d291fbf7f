// Stand-in for the Kuaishou ad SDK's ConfigManager (not served by any registry): reads the SDK's remote config (as ServiceProvider holds it
// after the SDK's start) and its config items.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.function.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getAppConfigData(Object key, JsonFunction fn) {
        return ServiceProvider.get(AppConfigService.class).getAppConfigData(key, fn);
    }

    public static boolean isEnabled(BooleanConfigItem item) {
        return item != null && Boolean.TRUE.equals(item.getValue());
    }

    /** Extra hosts the config lists (the "hosts" array of the config); empty when none. */
    public static List<String> getConfigHosts() {
        List<String> hosts = new ArrayList<>();
        JSONArray array = ServiceProvider.getConfig().optJSONArray("hosts");
        if (array != null) for (int i = 0; i < array.length(); i++) hosts.add(array.optString(i));
        return hosts;
    }

    public static int getInstallPopupSwitch() {
        return ServiceProvider.getConfig().optInt("installPopup", 1);
    }

    public static boolean shouldPreloadPackages() {
        return ServiceProvider.getConfig().optBoolean("h5Preload", false);
    }

    /** The parsed SDK config; the local server's config has no SDK data, so this is empty. */
    public static SdkConfigData getSdkConfigData() {
        return new SdkConfigData();
    }
    // members the ad components call
    public static boolean isTkEnabled() { return false; }
    public static boolean isActionDelayEnabled() { return false; }
    public static int getCountdownSeconds() { return 0; }
    public static int getRewardCountdown() { return 0; }
    public static boolean isExposedAdFilterEnabled() { return false; }
    public static boolean isDfpTokenForced() { return false; }
    public static int getShowIntervalHours() { return 0; }
    public static int getMaxShowCount() { return 0; }
    public static java.lang.Object getAppListConfig() { return null; }
    public static boolean isTraceReportEnabled() { return false; }
    public static com.kwad.sdk.core.b_2 getConfigInfo() { return null; }
    public static String getArm64SoUrl() { return null; }
    public static String getArmSoUrl() { return null; }
    public static boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return p0 != null && p0.getValue(); }
    private static final com.kwad.sdk.core.config.item.IntConfigItem REWARD_COUNTDOWN_SECONDS = new com.kwad.sdk.core.config.item.IntConfigItem("rewardCountdownSeconds", 30);

    public static int getRewardCountdownSeconds() { return REWARD_COUNTDOWN_SECONDS.getValue(); }

    /** The @InvokeBy(methodId = "initConfigList") methods of the ad components: loading them registers their config items. */
    public static void initConfigList() {
        com.kwad.components.ad.feed.config.FeedConfig.init();
        com.kwad.components.ad.fullscreen.config.FullscreenConfig.init();
        com.kwad.components.ad.interstitial.config.InterstitialConfigs.init();
        com.kwad.components.ad.reward.config.RewardConfig.init();
    }
    public static int getIntValue(com.kwad.sdk.core.config.item.IntConfigItem p0) { return p0 == null ? 0 : p0.getValue(); }
    public static Boolean getBoolValue(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return getBoolean(p0); }
    public static boolean isConfigEnabled(com.kwad.sdk.core.config.item.BooleanConfigItem p0) { return getBoolean(p0); }
}
