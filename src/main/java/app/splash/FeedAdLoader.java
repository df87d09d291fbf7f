package app.splash;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;

/** The CSJ self-rendered feed ("msg native") agent: feed ads go through the same native listener as native ads. */
public class FeedAdLoader extends SplashStub {
    private final NativeAdLoader nativeLoader = new NativeAdLoader();

    @Override
    public void loadAd(AdInfo adInfo) {
        final NativeLoadListener listener = new NativeLoadListener(nativeLoader, adInfo, null);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .build();
        TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication()).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                listener.onNativeAdLoad(ads == null ? null : new ArrayList<TTNativeAd>(ads));
            }
        });
    }

    @Override
    public void removeAd(AdInfo adInfo) {
        nativeLoader.removeAd(adInfo);
    }
}
