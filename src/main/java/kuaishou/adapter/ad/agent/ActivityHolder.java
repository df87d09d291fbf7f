package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/** The Kuaishou full-screen video ("plaque video") agent. */
public class ActivityHolder {
    private final Map<Object, KsFullScreenVideoAd> loaded = new HashMap<>();

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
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
        KsFullScreenVideoAd video = loaded.remove(ad.getId());
        if (video == null || !video.isAdEnable() || host == null || host.getActivity() == null) {
            ad.onShowFailed("", "");
            return;
        }
        video.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override public void onAdClicked() { ad.onClick(); }
            @Override public void onPageDismiss() { ad.onClose(); }
            @Override public void onVideoPlayError(int code, int extra) { ad.onShowFailed(String.valueOf(code), ""); }
            @Override public void onVideoPlayEnd() { }
            @Override public void onVideoPlayStart() { ad.markShown(); }
            @Override public void onSkippedVideo() { }
        });
        video.showFullScreenVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }

    public void closeAd(AdInfo ad) {
        loaded.remove(ad.getId());
    }

    public void clearTimeOut(AdInfo ad) {
        loaded.remove(ad.getId());
    }
}
