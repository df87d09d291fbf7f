/*
 * Starts Baidu express ad requests and holds the per-loader state the listeners share: a log tag
 * and a cache of loaded responses keyed by ad id. loadAd hands a LoadListener to the SDK, and that
 * listener later fills adCache. updateCache either reports a bid failure over the cache or evicts
 * the slot's entry. The static getters are how the listener classes reach this state.
 */
package ad.express.loader;

import android.util.SparseArray;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import ad.banner.AdInfo;
import ad.banner.BannerManager;

public class ExpressAdLoader extends BiddingHelper {
    public String logTag = AdConfig.TAG;
    /**
     * Keyed by ad.getAdId(), so ids are ints; a second load for the same id replaces the earlier
     * response.
     */
    public SparseArray<ExpressResponse> adCache = new SparseArray<>();

    public static SparseArray getAdCache(ExpressAdLoader loader) {
        return loader.adCache;
    }

    public static String getLogTag(ExpressAdLoader loader) {
        return loader.logTag;
    }

    /** Requests one Baidu express ad for the slot's placement. */
    public void loadAd(AdInfo ad) {
        // A new manager is built for each request from the plugin's application and the slot code.
        BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(
                BannerManager.getPlugin().getApplication(), ad.getSlotCode());
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();
        // The result arrives asynchronously in the LoadListener, which keeps this loader and the
        // slot for later callbacks.
        mBaiduNativeManager.loadExpressAd(requestParameters, new LoadListener(this, ad));
    }
    
    /**
     * Bidding slots hand the cache to the base class; other slots just drop their cached response.
     */
    public void updateCache(AdInfo ad) {
        if (ad.isBidding()) {
            reportBidFailure(adCache, ad);
        } else {
            adCache.remove(ad.getAdId());
        }
    }
}
