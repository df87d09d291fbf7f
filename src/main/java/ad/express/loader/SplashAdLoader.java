/*
 * Loads and shows splash ads for ad slots, keyed by slot id. loadAd builds a request, stores the
 * new SplashAd in adCache under the slot's id and starts loading. The shared interactionListener
 * reports load, bid and failure results to pendingSlot, and show-time events to slot. showAd takes
 * the cached ad out of adCache, confirms a bid win if needed, inflates a layout, passes it to the
 * host and shows the ad into it. Dismiss, skip and landing-page close notify slot and then call
 * destroyAd, so showAd only succeeds for a slot id that loadAd has already loaded.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.messaging.DensityUtils.AdCleaner;
import app.util.LogUtil;
import app.util.ThreadUtils;

import com.sdk.bridge.AdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;

import java.lang.ref.SoftReference;

public class SplashAdLoader extends BiddingHelper {

    public ViewGroup container;
    public SplashAd splashAd;
    /**
     * Set by showAd; the click, exposure and close callbacks report to this slot.
     */
    public AdInfo slot;
    /**
     * The last slot given to loadAd, which the load-time callbacks act on, so a second loadAd
     * before the first load's callback sends that callback to the newer slot.
     */
    public AdInfo pendingSlot = null;
    /**
     * Ads that are loading or loaded and not yet shown, one per slot id; a second loadAd for the
     * same id replaces the earlier entry.
     */
    public SparseArray<SplashAd> adCache = new SparseArray<>();

    /**
     * Replaced by the inflated layout in showAd; destroyAd does nothing while this is null.
     */
    public ViewGroup contentView = new SoftReference<>(container).get();

    public void showAd(AdInfo slot, ActivityViewHost activityViewHost) {
        this.slot = slot;
        // Without a host activity the slot fails at once, and any cached ad for it stays in
        // adCache.
        if (activityViewHost == null || activityViewHost.getActivity() == null) {
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 166));
            slot.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 141));
            return;
        }

        // Removing the ad here means each loaded ad is shown at most once; a repeat showAd for the
        // same id finds nothing and takes the failure branch.
        splashAd = adCache.get(slot.getSlotId());
        adCache.remove(slot.getSlotId());

        if (splashAd != null) {
            // Bidding slots confirm the win to the SDK, but only when it returned a price level;
            // parseInt throws NumberFormatException if that level is not a plain integer.
            if (slot.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                int ecpmLevel = Integer.parseInt(splashAd.getECPMLevel());
                // The price is passed through AdLoader.randomNearBase before it goes into the win
                // parameters.
                ecpmLevel = AdLoader.randomNearBase(ecpmLevel);
                splashAd.biddingSuccess(BiddingHelper.buildBidParams(StringDecryptKt.decryptString(new byte[]{}, 246), true, ecpmLevel), null);
            }
            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 183));
            // Inflated against BannerManager's current activity, not the host's activity, and cast
            // on the assumption that the layout's root is a RelativeLayout.
            contentView = (RelativeLayout) View.inflate(BannerManager.getPlugin().getCurrentActivity(), R.layout.gl_, null);
            // The host gets the view before splashAd.show renders into it.
            activityViewHost.onViewEvent(contentView, StringDecoder.decodeString(new byte[]{}, 167));
            splashAd.show(contentView);
        } else {
            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 177));
            slot.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 150));
        }

    }

    public void loadAd(AdInfo slot) {
        // 代码位设置
        this.pendingSlot = slot;
        // The request size is fixed at 720 wide by 1280 high, whatever the screen.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 198), StringDecryptKt.decryptString(new byte[]{}, 69))
                .addExtra(StringDecoder.decodeString(new byte[]{}, 133), StringDecryptKt.decryptString(new byte[]{}, 18))
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 16), StringDecoder.decodeString(new byte[]{}, 114))
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 135), StringDecoder.decodeString(new byte[]{}, 203))
                .build();
        LogUtil.logDebug(AdConfig.TAG, slot.getSlotCode() + StringDecoder.decodeString(new byte[]{}, 125) + (BannerManager.getPlugin().getCurrentActivity() == null));
        // The ad is cached before load() so that onADLoaded can find it under pendingSlot's id.
        SplashAd ad = new SplashAd(BannerManager.getPlugin().getCurrentActivity(), slot.getSlotCode(), requestParameters, interactionListener);
        adCache.put(slot.getSlotId(), ad);
        ad.load();
    }

    public void destroyAd() {
        // Runs on the main thread because it touches views; the ad is only destroyed while
        // contentView is non-null.
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (contentView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    AdCleaner.clean(contentView);
                }
            }
        });
    }


    public SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            if (pendingSlot != null) {
                LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 22));
                pendingSlot.markLoaded();
                // For bidding, a lost bid reports failure through the inherited reportBidFailure
                // with adCache, and a win forwards to onBidWin.
                if (pendingSlot.isBidding()) {
                    SplashAd splashAdT = adCache.get(pendingSlot.getSlotId());
                    pendingSlot.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onFail() {
                            reportBidFailure(adCache, pendingSlot);
                        }

                        @Override
                        public void onWin() {
                            pendingSlot.onBidWin();
                        }
                    });
                    // A missing ad or empty price level reports an error and stops before any
                    // price is reported.
                    if (splashAdT == null || TextUtils.isEmpty(splashAdT.getECPMLevel())) {
                        pendingSlot.reportError("", StringDecryptKt.decryptString(new byte[]{}, 159));
                        return;
                    }
                    // For example, a level of "350" gives ecpm 350, sent to tjEvent as "350" and
                    // to reportEcpm as 350.
                    int ecpm = Integer.parseInt(splashAdT.getECPMLevel());
                    Inspent.tjEvent(pendingSlot, "" + ecpm);
                    pendingSlot.reportEcpm(ecpm);
                } else {
                    // Non-bidding slots report their own fixed price and count as an immediate
                    // win.
                    Inspent.tjEvent(pendingSlot, "" + pendingSlot.getPrice());
                    pendingSlot.onBidWin();
                }
            }
        }

        @Override
        public void onAdCacheFailed() {
            //广告素材物料缓存失败回调
            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 228));
        }

        @Override
        public void onAdCacheSuccess() {
            //广告素材物料缓存成功回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 149));

        }

        @Override
        public void onAdClick() {
            //广告点击回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 188));
            if (slot != null) {
                slot.onClick();
            }
        }

        @Override
        public void onAdDismissed() {
            //广告结束回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 97));
            if (slot != null) {
                slot.onClose();
            }
            // Called after onClose so the slot is told first, then the ad and its view are
            // released.
            destroyAd();
        }

        @Override
        public void onAdExposed() {
            //广告展现回调
            if (slot != null) {
                slot.markShown();
            }
        }

        @Override
        public void onAdFailed(String errorMsg) {
            //广告失败回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 109) + errorMsg);
            if (pendingSlot != null) {
                // Dropping the failed ad means a later showAd for this id reports failure instead
                // of showing it.
                adCache.remove(pendingSlot.getSlotId());
                pendingSlot.reportFailure(StringDecryptKt.decryptString(new byte[]{}, 150), StringDecoder.decodeString(new byte[]{}, 69), StringDecoder.decodeString(new byte[]{}, 166), errorMsg);
            }
        }

        @Override
        public void onAdPresent() {
            //广告曝光回调
            LogUtil.logDebug(AdConfig.TAG, StringDecryptKt.decryptString(new byte[]{}, 109));
            slot.markShown();
            Inspent.tjShowEvent(slot);
        }

        @Override
        public void onAdSkip() {
            //广告跳过回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 160));
            if (slot != null) {
                slot.onClose();
            }
            destroyAd();
        }

        @Override
        public void onLpClosed() {
            //落地页关闭回调
            LogUtil.logDebug(AdConfig.TAG, StringDecoder.decodeString(new byte[]{}, 55));
            // Closing the landing page is handled like a dismiss: the slot is closed and the ad
            // destroyed.
            if (slot != null) {
                slot.onClose();
            }
            destroyAd();
        }
    };

    /**
     * Starts no new load; it only reports a bid failure for the given slot against the current
     * adCache.
     */
    public void retry(AdInfo adInfo2) {
        reportBidFailure(adCache, adInfo2);
    }
}
