package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/** The Kuaishou interstitial ("plaque") agent: loads, shows, closes and drops timed-out interstitials. */
public class BaseDialogFragment {
    private final Map<Object, KsInterstitialAd> loaded = new HashMap<>();

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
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
        KsInterstitialAd interstitial = loaded.remove(ad.getId());
        if (interstitial == null || host == null || host.getActivity() == null) {
            ad.onShowFailed("", "");
            return;
        }
        interstitial.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override public void onAdClicked() { ad.onClick(); }
            @Override public void onAdShow() { ad.markShown(); }
            @Override public void onAdClosed() { ad.onClose(); }
            @Override public void onPageDismiss() { }
            @Override public void onVideoPlayError(int code, int extra) { }
            @Override public void onVideoPlayEnd() { }
            @Override public void onVideoPlayStart() { }
            @Override public void onSkippedAd() { }
        });
        interstitial.showInterstitialAd(host.getActivity(), new KsVideoPlayConfig.Builder().videoSoundEnable(false).build());
    }

    public void closeAd(AdInfo ad) {
        loaded.remove(ad.getId());
    }

    public void clearTimeOut(AdInfo ad) {
        loaded.remove(ad.getId());
    }
}
