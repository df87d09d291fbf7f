// Stand-in for the Kuaishou ad SDK's RewardTemplateUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.listener;

public class RewardTemplateUtils {
    public static com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener findInteractionListener(java.lang.String p0) { return null; }
}
