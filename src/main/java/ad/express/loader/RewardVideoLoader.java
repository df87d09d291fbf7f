/*
 * Loads and shows rewarded video ads through the Baidu SDK's RewardVideoAd, keeping each loaded ad
 * in a map under the request's id until showAd plays and removes it. loadAd builds the SDK ad with
 * a listener that reports load, bidding price, show, click, reward and close events back to the
 * AdInfo. While the ad last passed to showAd has status 5, non-bidding requests are queued, and
 * each close callback loads the first one; bidding requests in that state are dropped.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lib.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class RewardVideoLoader extends BiddingHelper {

    /**
     * Keyed by the int id of each AdInfo; loading the same id again replaces the earlier entry.
     */
    public SparseArray<RewardVideoAd> ads = new SparseArray<>();

    public AdInfo currentAd;

    /**
     * First-in, first-out list of requests that arrived while an ad was showing.
     */
    public List<AdInfo> waitingQueue = new ArrayList<>();

    /**
     * Shared by every ad of this loader: reset on each show and set only by a positive reward
     * verification, so at close it tells whether the reward was earned.
     */
    public boolean rewarded=false;

    @Override
    public void loadAd(final AdInfo adInfo) {
        LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 125) + adInfo.getId());
        // While the current ad is in status 5, further requests wait in the queue
        if (currentAd != null && (currentAd == null || currentAd.getStatus() == 5)) {
            if (!adInfo.isBidding()) {
                waitingQueue.add(adInfo);
            }
            return;
        }
        final RewardVideoAd rewardVideoAd = new RewardVideoAd(BannerManager.getPlugin().getCurrentActivity(), adInfo.getSlotCode(), new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 118));
                adInfo.markShown();
                rewarded=false;
                Inspent.tjShowEvent(adInfo);
            }
            @Override
            public void onAdClose(float playScale) {//视频关闭关闭时的回调
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 48));
                if (!rewarded) {//false代表提前关闭，true代表激励发放
                    adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 91));
                }
                adInfo.onClose();
                // With queue [A, B], loadAd(A) runs before the removal; if currentAd still has
                // status 5, A is appended, giving [A, B, A], and remove(0) leaves [B, A].
                if (waitingQueue.size() > 0) {
                    loadAd(waitingQueue.get(0));
                    waitingQueue.remove(0);
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 101) + arg0);
                // Without the entry, a later showAd for this id takes its onLoadFailed branch.
                ads.remove(adInfo.getId());
                adInfo.reportError("", arg0);
            }
            @Override
            public void onAdLoaded() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 218));
                adInfo.markLoaded();
                if (adInfo.isBidding()) {
                    RewardVideoAd ad = ads.get(adInfo.getId());
                    adInfo.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onWin() {
                            adInfo.reportSuccess();
                        }

                        @Override
                        public void onFail() {
                            reportBidFailure(ads, adInfo);
                        }
                    });
                    // The ECPM level is parsed as a whole number; "350" sends a price of 350 to
                    // tracking and reportEcpm, and a non-numeric string makes parseInt throw.
                    if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                        int price = Integer.parseInt(ad.getECPMLevel());
                        Inspent.tjEvent(adInfo, price + "");
                        adInfo.reportEcpm(price);
                    } else {
                        adInfo.reportError("", StringDecryptKt.decrypt(new byte[]{}, 131));
                    }
                } else {
                    // Non-bidding ads report the price already set on the AdInfo.
                    Inspent.tjEvent(adInfo, adInfo.getPrice() + "");
                    adInfo.reportSuccess();
                }
            }
            @Override
            public void onAdClick() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 149));
                adInfo.onClick();
            }

            @Override
            public void onRewardVerify(boolean b) {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decode(new byte[]{}, 10) + b);
                if (b) {
                    rewarded=true;
                    adInfo.onRewarded();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
            }

            @Override
            public void playCompletion() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 182));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 155));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decrypt(new byte[]{}, 103));
            }
        }, false);
        // Stored before load() so that onAdLoaded can find this instance in the map.
        ads.put(adInfo.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }

    @Override
    public void showAd(AdInfo adInfo) {
        // Set first so that loadAd calls arriving during playback see this ad's status.
        currentAd = adInfo;
        RewardVideoAd ad = ads.get(adInfo.getId());
        if (ad != null) {
            if (adInfo.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // The price passed to biddingSuccess is a value from randomNearBase around the
                // ad's ECPM, not the ECPM itself.
                int random = AdLoader.randomNearBase(Integer.valueOf(ad.getECPMLevel()));
                java.util.LinkedHashMap<String, Object> bidParam = BiddingHelper.buildBidParams(StringDecoder.decode(new byte[]{}, 162), true, random);
                ad.biddingSuccess(bidParam, null);
            }
            ad.show();
        } else {
            adInfo.onLoadFailed(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 2));
        }
        // Removed whether or not it showed, so a loaded ad is shown at most once; a second showAd
        // for the id goes to onLoadFailed.
        ads.remove(adInfo.getId());
    }

    @Override
    public void fallbackAd(AdInfo adInfo) {
        reportBidFailure(ads, adInfo);
    }
}
