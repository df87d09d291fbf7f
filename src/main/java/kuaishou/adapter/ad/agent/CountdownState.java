package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/** The Kuaishou reward video agent: the reward is reported only when the SDK verifies it. */
public class CountdownState {
    private final Map<Object, KsRewardVideoAd> loaded = new HashMap<>();

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    ad.onLoadFailed("", "");
                    return;
                }
                loaded.put(ad.getId(), ads.get(0));
                ad.markLoaded();
            }
        });
    }

    public void open(final AdInfo ad, ActivityViewHost host) {
        KsRewardVideoAd video = loaded.remove(ad.getId());
        if (video == null || !video.isAdEnable() || host == null || host.getActivity() == null) {
            ad.onShowFailed("", "");
            return;
        }
        video.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override public void onAdClicked() { ad.onClick(); }
            @Override public void onPageDismiss() { ad.onClose(); }
            @Override public void onVideoPlayError(int code, int extra) { ad.onShowFailed(String.valueOf(code), ""); }
            @Override public void onVideoPlayEnd() { }
            @Override public void onVideoSkipToEnd(long playDuration) { }
            @Override public void onVideoPlayStart() { ad.markShown(); }
            @Override public void onRewardVerify() { ad.onRewarded(); }
            @Override public void onRewardVerify(Map<String, Object> extraInfo) { }
            @Override public void onRewardStepVerify(int taskType, int currentTaskStatus) { }
            @Override public void onExtraRewardVerify(int extraRewardType) { }
        });
        video.showRewardVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }

    public void closeAd(AdInfo ad) {
        loaded.remove(ad.getId());
    }

    public void clearTimeOut(AdInfo ad) {
        loaded.remove(ad.getId());
    }
}
