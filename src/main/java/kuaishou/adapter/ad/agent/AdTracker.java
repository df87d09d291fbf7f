package kuaishou.adapter.ad.agent;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.banner.AdInfo;
import app.telemetry.report.AdSdkController;
import ads.nativead.view.NativeAd;

/** The Kuaishou template feed ("msg model") agent: the SDK renders the view, handed to the ad box as a native ad. */
public class AdTracker {

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    ad.onLoadFailed("", "");
                    return;
                }
                KsFeedAd feed = ads.get(0);
                NativeAd nativeAd = new NativeAd(AdSdkController.getInstance().getApplication(), ad);
                nativeAd.setData(feed);
                nativeAd.setMediaView(feed.getFeedView(AdSdkController.getInstance().getApplication()));
                feed.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override public void onAdClicked() { ad.onClick(); }
                    @Override public void onAdShow() { ad.markShown(); }
                    @Override public void onDislikeClicked() { ad.onClose(); }
                    @Override public void onDownloadTipsDialogShow() { }
                    @Override public void onDownloadTipsDialogDismiss() { }
                });
                ad.setNativeAd(nativeAd);
                ad.markLoaded();
            }
        });
    }
}
