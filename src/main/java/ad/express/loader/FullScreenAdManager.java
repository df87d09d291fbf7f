/*
 * Loads and shows full-screen video ads through the Baidu FullScreenVideoAd API, keeping each
 * loaded instance in a cache keyed by the request's id until showAd consumes it. loadAd creates
 * and starts a load unless the ad last passed to showAd is in state 5. In that case a non-bidding
 * request is queued and a bidding one is dropped. The queue is drained one entry per ad close.
 * Load, show, click and close events are forwarded to the AdInfo that requested them, and eCPM
 * values are reported for bidding requests.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

public class FullScreenAdManager extends BiddingHelper {
    /**
     * One ad instance per request id, stored when loading starts and removed on load failure or
     * after a show attempt.
     */
    public SparseArray<FullScreenVideoAd> adCache = new SparseArray<>();
    public AdInfo currentAd;
    /**
     * First-in, first-out queue of non-bidding requests deferred because the current ad was in
     * state 5.
     */
    public List<AdInfo> pendingAds = new ArrayList<>();

    public void showAd(AdInfo adInfo) {
        currentAd = adInfo;
        // The cache entry is removed below whether or not the show succeeds, so each load serves
        // at most one show.
        FullScreenVideoAd ad = adCache.get(adInfo.getId());
        if (ad != null) {
            if (adInfo.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // A non-numeric level makes parseInt throw NumberFormatException before the ad is
                // shown.
                int eCPM = Integer.parseInt(ad.getECPMLevel());
                eCPM = AdLoader.randomNearBase(eCPM);
                ad.biddingSuccess(BiddingHelper.buildBidParams(StringDecoder.decode(new byte[]{}, 154), true, eCPM), null);
            }
            ad.show();
        } else {
            adInfo.onShowFailed(StringDecoder.decode(new byte[]{}, 238),
                    StringDecoder.decode(new byte[]{}, 176));
        }
        // Runs on both branches, so a missing ad leaves nothing to clear and a shown ad cannot be
        // shown again.
        adCache.remove(adInfo.getId());
    }

    public void loadAd(final AdInfo adInfo) {
        // The second clause repeats the null check, so this is simply "no current ad, or its state
        // is not 5".
        if (currentAd == null || (currentAd != null && currentAd.getState() != 5)) {
            FullScreenVideoAd ad = new FullScreenVideoAd(BannerManager.getPlugin().getApplication(), adInfo.getSlotCode(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 199));
                    adInfo.markLoaded();
                    if (adInfo.isBidding()) {
                        // Reads the instance that loadAd stores under this id. If it is absent or
                        // has an empty level, the load is reported as failed instead of reporting
                        // an eCPM.
                        FullScreenVideoAd ad = adCache.get(adInfo.getId());
                        adInfo.setBidCallback(new AdInfo.BidCallback() {
                            @Override
                            public void onWin() {
                                adInfo.markLoaded();
                            }

                            @Override
                            public void onFail() {
                                // A lost bid is reported using the shared cache, so its entry can
                                // be affected by the helper.
                                reportBidFailure(adCache, adInfo);
                            }
                        });
                        if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                            int ecpm = Integer.parseInt(ad.getECPMLevel());
                            Inspent.tjEvent(adInfo, ecpm + "");
                            adInfo.reportEcpm(ecpm);
                        } else {
                            adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 62));
                        }
                    } else {
                        Inspent.tjEvent(adInfo, adInfo.getPrice() + "");
                        adInfo.markLoaded();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 191) + s);
                    // Drops the cached instance so a later showAd reports a show failure instead
                    // of using a failed ad.
                    adCache.remove(adInfo.getId());
                    adInfo.onLoadFailed("", s);
                }

                @Override
                public void onVideoDownloadSuccess() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 173));
                }

                @Override
                public void onVideoDownloadFailed() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 172));
                }

                @Override
                public void playCompletion() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 250));
                }

                @Override
                public void onAdShow() {
                    adInfo.markShown();
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 242));
                    Inspent.tjShowEvent(adInfo);
                }

                @Override
                public void onAdSkip(float v) {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 130));
                }

                @Override
                public void onAdClose(float v) {
                    LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 250));
                    adInfo.onClose();
                    // load the next queued request once the current ad is closed
                    if (pendingAds.size() > 0) {
                        // Takes the oldest queued request and removes it only after loadAd
                        // returns.
                        loadAd(pendingAds.get(0));
                        pendingAds.remove(0);
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 62));
                    adInfo.onClick();
                }
            }, false);
            // Stored before load() starts, so listener callbacks can find the instance by id.
            adCache.put(adInfo.getId(), ad);
            ad.load();
        } else {
            // Bidding requests are not queued, so they get no load attempt while state 5 holds.
            if (!adInfo.isBidding()) {
                pendingAds.add(adInfo);
            }
        }
    }

    public void cancelAd(AdInfo o) {
        // Cancelling is reported as a bid failure against the cached instance for this request.
        reportBidFailure(adCache, o);
    }
}
