package com.qq.e.ads.interstitial2;

// Stand-in for the GDT (YLH) ad SDK's ADRewardListener (not served by any registry): the reward callback (never called: no ad is shown)
import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
