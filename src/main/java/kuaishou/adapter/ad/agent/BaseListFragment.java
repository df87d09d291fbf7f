package kuaishou.adapter.ad.agent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.banner.AdInfo;
import app.telemetry.report.AdSdkController;
import ads.nativead.view.AdClickView;
import ads.nativead.view.NativeAd;

/** The Kuaishou self-rendered native ("msg native") agent: title, text, icon and images go to the ad box's template. */
public class BaseListFragment {
    private final Map<Object, KsNativeAd> loaded = new HashMap<>();

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    ad.onLoadFailed("", "");
                    return;
                }
                final KsNativeAd nativeData = ads.get(0);
                loaded.put(ad.getId(), nativeData);
                NativeAd nativeAd = new NativeAd(AdSdkController.getInstance().getApplication(), ad);
                nativeAd.setData(nativeData);
                nativeAd.setTitle(nativeData.getAppName());
                nativeAd.setDesc(nativeData.getAdDescription());
                nativeAd.setIconUrl(nativeData.getAppIconUrl());
                nativeAd.setButtonText(nativeData.getActionDescription());
                if (nativeData.getImageUrls() != null) nativeAd.addImages(nativeData.getImageUrls());
                nativeAd.setRegisterListener(new AdClickView.AdViewRegister() {
                    @Override
                    public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                        nativeData.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                            @Override public void onAdClicked(View view, KsNativeAd ksNativeAd) { ad.onClick(); }
                            @Override public void onAdShow(KsNativeAd ksNativeAd) { ad.markShown(); }
                        });
                    }
                });
                ad.setNativeAd(nativeAd);
                ad.markLoaded();
            }
        });
    }

    public void closeAd(AdInfo ad) {
        loaded.remove(ad.getId());
    }

    public void clearTimeOut(AdInfo ad) {
        loaded.remove(ad.getId());
    }
}
