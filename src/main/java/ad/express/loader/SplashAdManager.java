/*
 * Shows a Baidu splash ad inside a layout that the host plugin supplies, and reports the ad's
 * lifecycle events. showSplashAd initialises the SDK with the given app id and attaches a shared
 * container the first time it runs. It then builds a 720x1280 request and loads the ad into an
 * inner ad area. The listener logs and reports each event keyed by the ad id. Failure, dismissal
 * and landing-page close hand off to reloadAd, which clears the shared container on the main
 * thread.
 */
package ad.express.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.strings.codec.StringDecoder;
import com.sdk.bridge.AdConfig;
import com.xxz.mfztfd.R;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.messaging.DensityUtils.AdCleaner;
import app.util.LogUtil;
import app.util.ThreadUtils;

/**
 * Holds one shared instance, created on the first getInstance call. Because the constructor also
 * assigns instance, any direct construction replaces the shared object.
 */
public class SplashAdManager {
    public static SplashAdManager instance;
    public SplashAdManager() {
        instance = this;
    }
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }
    /**
     * Inflated on the first showSplashAd call and kept afterwards, so later calls reuse the same
     * layout. reloadAd only clears it when it is non-null.
     */
    public RelativeLayout container;
    public RelativeLayout adContainer;
    /**
     * 展示开屏广告
     */
    public void showSplashAd(String adId, String appId, String token) {
        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 0x30), StringDecryptKt.decryptString(new byte[]{}, 0x7b))
                .putExtraParam(StringDecoder.decode(new byte[]{}, 0x42), StringDecryptKt.decryptString(new byte[]{}, 0xb5))
                .setAppsid(appId)
                .build(BannerManager.getPlugin().getApplication());
        // The SDK config is built and initialised before the SplashAd is constructed, so the ad
        // request runs against the app id passed in.
        baiduAdConfig.init();
        // Inflation and attachment happen only while container is null; -1 for both sizes is
        // MATCH_PARENT, so the layout fills the plugin's container.
        if (container == null) {
            container = (RelativeLayout) View.inflate(BannerManager.getPlugin().getCurrentActivity(), R.layout.gl_, null);
            BannerManager.getPlugin().getContainer(StringDecryptKt.decryptString(new byte[]{}, 0xc7)).addView(container, new ViewGroup.LayoutParams(-1, -1));
        }
        adContainer = container.findViewById(R.id.dwe);
        // A default splash view from SplashConfig is added to the ad area on every call, before
        // the ad is requested.
        adContainer.addView(SplashConfig.getInstance().createSplashViewDefault(BannerManager.getPlugin().getCurrentActivity(), false));
        // 0 is View.VISIBLE; both the ad area and its parent are shown before loading starts.
        adContainer.setVisibility(0);
        container.setVisibility(0);
        // The requested size is 720 wide by 1280 high, a portrait 9:16 slot, with four extra
        // key-value pairs.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 0x30), StringDecoder.decode(new byte[]{}, 0xac))
                .addExtra(StringDecoder.decode(new byte[]{}, 0x49), StringDecoder.decode(new byte[]{}, 0xb5))
                .addExtra(StringDecoder.decode(new byte[]{}, 0x18), StringDecoder.decode(new byte[]{}, 0x9d))
                .addExtra(StringDecoder.decode(new byte[]{}, 0x22), StringDecryptKt.decryptString(new byte[]{}, 0x2b))
                .build();
        // Only onAdFailed, onAdDismissed and onLpClosed call reloadAd. onAdSkip reports CLOSE but
        // leaves the container alone, and the two cache callbacks do nothing.
        SplashAd splashAd = new SplashAd(BannerManager.getPlugin().getCurrentActivity(), adId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
            }
            @Override
            public void onAdCacheFailed() {
            }
            @Override
            public void onAdPresent() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 0x3d));
                AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 0x15), AdInfo.AdEventType.SHOW, adId);
                // The ad area is made visible again once the ad is on screen.
                adContainer.setVisibility(0);
            }
            @Override
            public void onAdFailed(String arg0) {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 0xff) + arg0);
                AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 0x36), AdInfo.AdEventType.FAIL, adId);
                reloadAd();
            }
            @Override
            public void onADLoaded() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 0x31));
                AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 0x27), AdInfo.AdEventType.LOAD, adId);
            }
            @Override
            public void onAdClick() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 0x8e));
                AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 0x25), AdInfo.AdEventType.CLICK, adId);
            }
            @Override
            public void onAdDismissed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 0xd0));
                AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 0xfe), AdInfo.AdEventType.CLOSE, adId);
                reloadAd();
            }
            @Override
            public void onAdExposed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 0xf7));
                // Both onAdPresent and onAdExposed report SHOW, so one display can yield two SHOW
                // events when both callbacks fire.
                AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 0x00), AdInfo.AdEventType.SHOW, adId);
            }
            @Override
            public void onAdSkip() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 0x57));
                AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 0xc2), AdInfo.AdEventType.CLOSE, adId);
            }
            @Override
            public void onLpClosed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 0x0b));
                AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 0x7c), AdInfo.AdEventType.CLOSE, adId);
                reloadAd();
            }
        });
        // loadAndShow fetches the ad and renders it into adContainer, and the listener above
        // receives its events.
        splashAd.loadAndShow(adContainer);
    }
    /**
     * 在主线程清理开屏广告容器
     */
    public void reloadAd() {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    AdCleaner.clean(container);
                }
            }
        });
    }
}
