package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.banner.AdInfo;
import app.telemetry.report.AdSdkController;
import ads.nativead.view.NativeAd;

/** The Kuaishou draw (full-height video feed) agent. */
public class DrawAgent {

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    ad.onLoadFailed("", "");
                    return;
                }
                KsDrawAd draw = ads.get(0);
                NativeAd nativeAd = new NativeAd(AdSdkController.getInstance().getApplication(), ad);
                nativeAd.setData(draw);
                nativeAd.setMediaView(draw.getDrawView(AdSdkController.getInstance().getApplication()));
                draw.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override public void onAdClicked() { ad.onClick(); }
                    @Override public void onAdShow() { ad.markShown(); }
                    @Override public void onVideoPlayStart() { }
                    @Override public void onVideoPlayPause() { }
                    @Override public void onVideoPlayResume() { }
                    @Override public void onVideoPlayEnd() { }
                    @Override public void onVideoPlayError() { }
                });
                ad.setNativeAd(nativeAd);
                ad.markLoaded();
            }
        });
    }
}
