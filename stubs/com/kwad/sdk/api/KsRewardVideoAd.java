package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (not served by any registry): a loaded reward video
import android.app.Activity;

import java.util.Map;

/** A loaded reward video. The stand-in never loads one, so no reward is ever given. */
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    boolean isAdEnable();

    int getECPM();

    void setBidEcpm(int ecpm);
}
