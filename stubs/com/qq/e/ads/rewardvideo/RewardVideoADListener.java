package com.qq.e.ads.rewardvideo;

// Stand-in for the GDT (YLH) ad SDK's RewardVideoADListener (not served by any registry): the reward video callbacks
import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
