/*
 * Receives the SDK's load result for one slot request. A failure or a no-fill both reach
 * ad.onLoadFailed with the code as text. A successful load caches the first response under the
 * slot's ad id and marks the slot loaded. It then records a price event, wraps the response in a
 * NativeAd and starts rendering, routing later events to a new InteractionListener. The video
 * download callbacks do nothing.
 */
package ad.express.loader;

import static app.util.LogUtil.logDebug;
import static app.util.LogUtil.logDebugMessage;
import static app.util.LogUtil.logWarn;
import static ad.express.loader.ExpressAdLoader.getAdCache;
import static ad.express.loader.ExpressAdLoader.getLogTag;

import android.text.TextUtils;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lib.strings.StringDecoder;

import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

public class LoadListener implements BaiduNativeManager.ExpressAdListener {
    
    public final ExpressAdLoader loader;
    public final AdInfo ad;
    
    public LoadListener(ExpressAdLoader loader, AdInfo ad) {
        this.loader = loader;
        this.ad = ad;
    }
    
    @Override
    public void onLpClosed() {
        logDebug(getLogTag(loader), StringDecryptKt.decrypt(new byte[]{}, 234));
    }

    @Override
    public void onNativeFail(int code, String desc, ExpressResponse response) {
        logWarn(getLogTag(loader), StringDecoder.decode(new byte[]{}, 82) + desc
                + StringDecryptKt.decrypt(new byte[]{}, 131) + code);
        ad.onLoadFailed("" + code, desc);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> expressResponses) {
        logDebug(getLogTag(loader), StringDecoder.decode(new byte[]{}, 41)
                + (expressResponses != null ? Integer.valueOf(expressResponses.size()) : null));
        // A null or empty list ends here with no onLoadFailed call, and the slot is not marked
        // loaded.
        if (expressResponses != null && expressResponses.size() > 0) {
            // Only the first response is used; any further responses in the list are ignored.
            ExpressResponse response = expressResponses.get(0);
            // The response is cached before the slot is marked loaded, so updateCache and
            // bid-failure reporting can find it by ad id.
            getAdCache(loader).put(ad.getAdId(), response);
            ad.markLoaded();
            if (ad.isBidding()) {
                // A bidding slot with an empty eCPM level only logs and records no event, but
                // rendering still goes ahead below.
                if (TextUtils.isEmpty(response.getECPMLevel())) {
                    logDebugMessage(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 134));
                } else {
                    Inspent.tjEvent(ad, response.getECPMLevel());
                }
            } else {
                // A non-bidding slot reports its configured price as text, e.g. a price of 150 is
                // sent as "150".
                Inspent.tjEvent(ad, "" + ad.getPrice());
            }
            NativeAd nativeAd = new NativeAd(BannerManager.getPlugin().getApplication(), ad);
            nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 0));
            // This is the initial view; onAdRenderSuccess replaces it with the rendered view.
            nativeAd.setMediaView(response.getExpressAdView());
            // The interaction listener is attached before render() so the render success or
            // failure callback reaches it.
            response.setInteractionListener(new InteractionListener(this, nativeAd, response));
            response.render();
        }
    }

    @Override
    public void onNoAd(int code, String desc, ExpressResponse response) {
        logDebug(getLogTag(loader), StringDecryptKt.decrypt(new byte[]{}, 177) + desc);
        ad.onLoadFailed("" + code, desc);
    }
    
    @Override
    public void onVideoDownloadSuccess() {}

    @Override
    public void onVideoDownloadFailed() {}
}
