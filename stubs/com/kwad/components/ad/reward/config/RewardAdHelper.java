// Stand-in for the Kuaishou ad SDK's RewardAdHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.config;

public class RewardAdHelper {
    public static long getDelayMillis() { return 0L; }
    public static boolean isCouponEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static int getReplaySeconds() { return 0; }
    public static boolean isRewardFlag(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isFeatureEnabled() { return false; }
    public static int getThreshold() { return 0; }
    public static int getVerifyDelaySeconds() { return 0; }
    public static java.lang.Object getTaskType(java.lang.Object p0) { return null; }
}
