/*
 * Shared base for the Baidu ad loaders: empty lifecycle hooks that subclasses override, plus the
 * bidding-result reporting they share. buildBidParams assembles the ordered key/value map handed
 * to the SDK's biddingSuccess or biddingFail calls. reportBidFailure looks up a loaded ad object
 * by offer id, sends the SDK a loss notice with a price derived from the ad's own ECPM level, and
 * then drops the ad from the caller's map. Callers own the SparseArray, and this class only reads
 * and removes from it.
 */
package ad.express.loader;

import android.util.SparseArray;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.text.decode.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.banner.AdInfo;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class BiddingHelper {
    // hooks of the Baidu loaders (each loader overrides those it uses)
    public void loadAd(AdInfo adInfo) {
    }

    public void showAd(AdInfo adInfo) {
    }

    public void requestFeedAd(AdInfo adInfo) {
    }

    public void updateCache(AdInfo adInfo) {
    }

    public void fallbackAd(AdInfo adInfo) {
    }

    /**
     * Builds the result map in insertion order. Every map holds a timestamp, a fixed 3, a random
     * value, a source-type code derived from sdkType, and the given price. Losing results get
     * three extra entries.
     */
    public static LinkedHashMap<String, Object> buildBidParams(String sdkType, boolean isWin, int price) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Current time in whole seconds, not milliseconds. For example, 1700000000123 ms becomes
        // 1700000000.
        params.put(StringDecoder.decode(new byte[]{}, 253), System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode(new byte[]{}, 87), 3);

        // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3, drawn fresh on every call.
        params.put(StringDecoder.decode(new byte[]{}, 245), new Random().nextInt(3) + 1);

        // sdkType is matched against decoded constants. One match gives 6, either of two others
        // gives 4, and anything else falls through to 2. sdkType must be non-null because equals
        // is called on it.
        int adSourceType;
        if (sdkType.equals(StringDecoder.decode(new byte[]{}, 214))) {
            adSourceType = 6;
        } else if (sdkType.equals(StringDecryptKt.decryptString(new byte[]{}, 1))
                || sdkType.equals(StringDecryptKt.decryptString(new byte[]{}, 187))) {
            adSourceType = 4;
        } else {
            adSourceType = 2;
        }

        params.put(StringDecoder.decode(new byte[]{}, 29), adSourceType);
        params.put(StringDecoder.decode(new byte[]{}, 124), price);

        // 只有失败时才设置以下参数

        if (!isWin) {
            params.put(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 233));
            params.put(StringDecoder.decode(new byte[]{}, 10), 1);

            params.put(StringDecoder.decode(new byte[]{}, 250), 2);
        }

        return params;
    }

    /**
     * Sends a loss notice for the ad stored under offer's id, then forgets it. A null offer
     * returns at once and leaves the map untouched.
     */
    public void reportBidFailure(SparseArray ads, AdInfo offer) {
        if (offer == null) return;
        // A missing entry gives null here, which is logged as the text "null" and skips all
        // reporting.
        Object ad = ads.get(offer.getId());
        LogUtil.logDebug(AdConfig.TAG, offer.getAdName() + StringDecryptKt.decryptString(new byte[]{}, 79) + (ad != null ? ad.getClass().getSimpleName() : null));

        // Only bidding offers with a stored ad are reported. Non-bidding offers and missing ads
        // fall straight through to the removal below.
        if (offer.isBidding() && ad != null) {
            if (ad instanceof SplashAd) {
                SplashAd splashAd = (SplashAd) ad;
                // getECPMLevel must hold integer text. An empty or non-numeric level makes
                // Integer.parseInt throw, and then the removal at the end is never reached.
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(splashAd.getECPMLevel()));
                // Each ad class passes its own decrypted sdkType, which selects the source-type
                // code inside buildBidParams.
                LinkedHashMap<String, Object> params = buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 162), false, ecpmAfterCut);
                splashAd.biddingFail(params, null);
            } else if (ad instanceof RewardVideoAd) {
                RewardVideoAd rewardAd = (RewardVideoAd) ad;
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(rewardAd.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 111), false, ecpmAfterCut);
                rewardAd.biddingFail(params, null);
            } else if (ad instanceof NativeResponse) {
                NativeResponse nativeResponse = (NativeResponse) ad;
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(nativeResponse.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 66), false, ecpmAfterCut);
                nativeResponse.biddingFail(params, null);
            } else if (ad instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd interstitialAd = (ExpressInterstitialAd) ad;
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(interstitialAd.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 14), false, ecpmAfterCut);
                interstitialAd.biddingFail(params, null);
            } else if (ad instanceof FullScreenVideoAd) {
                FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) ad;
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 209), false, ecpmAfterCut);
                fullScreenVideoAd.biddingFail(params, null);
            } else if (ad instanceof ExpressResponse) {
                ExpressResponse expressResponse = (ExpressResponse) ad;
                int ecpmAfterCut = AdLoader.randomAround(Integer.parseInt(expressResponse.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecoder.decode(new byte[]{}, 166), false, ecpmAfterCut);
                expressResponse.biddingFail(params, null);
            } else {
                // 处理未知广告类型
                LogUtil.logDebugMessage(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 182) + ad.getClass().getSimpleName());
            }
        }
        // Removing after the report means a second call for the same offer finds nothing and
        // reports nothing, so each stored ad gets at most one loss notice.
        ads.remove(offer.getId());
    }
}
