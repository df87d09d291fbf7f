/*
 * Loads and shows Baidu express interstitial ads for AdInfo offers, and runs their bidding flow.
 * loadAd creates an ad per offer, stores it in loadedAds by offer id before loading it, and lets
 * the SDK listener forward load, cache, exposure, click and close events to the offer. When
 * caching succeeds, a bidding offer gets a callback that sends a loss notice on failure, and
 * reports its ECPM so an outside decision can be made. A non-bidding offer wins immediately.
 * showAd sends the win notice and displays the ad, and reportLostAd sends the loss notice.
 * Non-bidding offers that arrive while currentAd is in state 5 wait in pendingAds and are loaded
 * one by one as ads close.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.text.decode.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

//竞价策略
public class InterstitialBidManager extends BiddingHelper {
    /**
     * Holds created ads keyed by offer id, from loadAd until showAd, a loss report or a load
     * failure removes them. The listener callbacks read from this map.
     */
    public SparseArray<ExpressInterstitialAd> loadedAds = new SparseArray<>();
    /**
     * FIFO queue of non-bidding offers deferred by the state-5 gate in loadAd. It is drained one
     * entry per close event.
     */
    public List<AdInfo> pendingAds = new ArrayList<>();
    /**
     * Set by showAd before it checks whether an ad exists, so it can point at an offer whose show
     * failed.
     */
    public AdInfo currentAd; //保存当前显示的广告信息

    public void loadAd(AdInfo offer) {
        // Loading is blocked only while currentAd exists and reports state 5. Otherwise a new ad
        // is created, even for an id that is already stored.
        if (currentAd == null || currentAd.getState() != 5) {
            ExpressInterstitialAd adView = new ExpressInterstitialAd(BannerManager.getPlugin().getCurrentActivity(), offer.getSlotCode());
            adView.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onADExposed() {
                    offer.markShown();
                    Inspent.tjShowEvent(offer);
                }

                @Override
                public void onADExposureFailed() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 3));
                }

                @Override
                public void onADLoaded() {
                    offer.markLoaded();
                    if (offer.isBidding()) {
                        // Relies on the put below happening before load(). If the ad had been
                        // removed from the map by then, this get would return null.
                        if (TextUtils.isEmpty(loadedAds.get(offer.getId()).getECPMLevel())) {
                            LogUtil.logDebugMessage(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 245));
                        } else {
                            Inspent.tjEvent(offer, Integer.parseInt(loadedAds.get(offer.getId()).getECPMLevel()) + "");
                        }
                    } else {
                        // Non-bidding offers report their configured price instead of the SDK's
                        // ECPM level.
                        Inspent.tjEvent(offer, offer.getPrice() + "");
                    }
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 104));
                }

                @Override
                public void onAdCacheFailed() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 104));
                    offer.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 179));
                }

                @Override
                public void onAdCacheSuccess() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 229) + offer.getId());
                    // Bidding offers stay undecided until the callback set here is invoked.
                    // Non-bidding offers are declared winners as soon as the ad caches.
                    if (offer.isBidding()) {
                        ExpressInterstitialAd interstitialAd = loadedAds.get(offer.getId());
                        offer.setBidCallback(new AdInfo.BidCallback() {
                            @Override
                            public void onFail() {
                                //竞价失败
                                reportBidFailure(loadedAds, offer);
                            }

                            @Override
                            public void onWin() {
                                //竞价成功
                                offer.onBidWin();
                            }
                        });
                        // A missing ad or an empty ECPM level turns a successful cache into a load
                        // failure, because there is no price to bid with.
                        if (interstitialAd != null && !TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
                            int ecpm = Integer.parseInt(interstitialAd.getECPMLevel());
                            offer.reportEcpm(ecpm);
                        } else {
                            offer.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 16));
                        }
                    } else {
                        offer.onBidWin();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 195));
                    offer.onClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 45));
                    offer.onClose();
                    offer.destroy();
                    // Loads the queue head before removing index 0. If the gate still blocks, that
                    // offer is appended again first, so it moves to the tail rather than being
                    // lost.
                    if (pendingAds.size() > 0) {
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                @Override
                public void onAdFailed(int errorCode, String message) {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 123) + message);
                    // Dropping the failed ad makes a later showAd for this offer go to the
                    // show-failure branch.
                    loadedAds.remove(offer.getId());
                    offer.onLoadFailed(errorCode + "", message);
                }

                @Override
                public void onLpClosed() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 18));
                }

                @Override
                public void onNoAd(int i, String s) {
                    LogUtil.logDebug(AdConfig.TAG, i + StringDecoder.decode(new byte[]{}, 162) + s);
                }
            });
            // Registered before load() so callbacks fired during loading can find the ad by offer
            // id.
            loadedAds.put(offer.getId(), adView);
            adView.load();
            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 1) + offer.getId());
        } else {
            //进入等待队列
            if (!offer.isBidding()) {
                pendingAds.add(offer);
            }
        }
    }

    /**
     * This two-argument method overloads the one-argument showAd hook rather than overriding it.
     */
    public void showAd(AdInfo offer, ActivityViewHost activity) {
        currentAd = offer;
        ExpressInterstitialAd interstitialAd = loadedAds.get(offer.getId());
        if (interstitialAd != null) {
            // A win notice goes out only for bidding offers with a non-empty ECPM level. Its price
            // comes from that level through AdLoader.randomNearBase.
            if (offer.isBidding() && !TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
                int ecpmAfterCut = AdLoader.randomNearBase(Integer.valueOf(interstitialAd.getECPMLevel()));
                LinkedHashMap<String, Object> params = buildBidParams(StringDecoder.decode(new byte[]{}, 132), true, ecpmAfterCut);
                interstitialAd.biddingSuccess(params, null);
            }
            interstitialAd.show(activity.getActivity());
        } else {
            offer.onShowFailed(StringDecryptKt.decryptString(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 177));
        }
        // The ad is removed whether or not it was shown. After this, reportLostAd for the same
        // offer finds nothing and sends no loss notice.
        loadedAds.remove(offer.getId());
    }


    /**
     * Delegates to the shared loss report, using this manager's map of loaded ads.
     */
    public void reportLostAd(AdInfo offer) {
        reportBidFailure(loadedAds, offer);
    }
}
