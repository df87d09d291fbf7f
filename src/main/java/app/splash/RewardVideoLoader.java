/*
 * Loads reward-video ads through the ad SDK and shows them later, keeping each loaded ad in
 * loadedAds under the id of the AdInfo that requested it. loadRewardVideo builds the request from
 * the AdInfo and its optional bidding parameters, and its callbacks report load, failure, price
 * and bid results back to that AdInfo. showRewardVideoAd finds the ad only after a load has stored
 * it, attaches interaction and download listeners, and plays it on the current activity's UI
 * thread. The shared rewarded flag links the playback callbacks of a show, and entries leave
 * loadedAds on close, on a lost bid, or through removeLoadedAd and reportAdLoss.
 */
package app.splash;

import static com.quaneto.HeadlineAdapter.TAG;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lib.strings.StringDecoder;
import com.adsource.identity.DeviceInfo;
import app.util.IntPair;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.telemetry.report.AdSdkController;
import app.core.base.remote.stats.ShowRecorder;
import ad.banner.AdInfo;
import ad.banner.ActivityViewHost;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends SplashStub {
    /**
     * Set by onVideoComplete and onRewardVerify of a show, then read by onAdClose and
     * onSkippedVideo; one flag serves every show made by this loader, and onAdClose resets it to
     * false when it was true.
     */
    public boolean rewarded = false;
    /**
     * Keyed by AdInfo.getId(); an ad is put here when it loads, read for win and loss notices and
     * for showing, and removed on close, on a lost bid, or by removeLoadedAd and reportAdLoss.
     */
    public final SparseArray<TTRewardVideoAd> loadedAds = new SparseArray<>();
    /**
     * Slot code of the first bidding-type request; once set it is never replaced, so later
     * requests with other slot codes still carry this value as prime rit.
     */
    public String primeRit;
    /**
     * Counts bidding requests sent without prime rit since the last one that carried it; reset to
     * 0 whenever prime rit is attached.
     */
    public int retryCount;
    /**
     * Width and height start at 0 and are filled by loadScreenSize on the first load call, before
     * any request uses them.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Counts every loadRewardVideo call, including the delayed re-call; only the value 1 triggers
     * the delay.
     */
    public int loadCount = 0;

    public static boolean isRewarded(RewardVideoLoader loader) {
        return loader.rewarded;
    }

    /**
     * Returns the value it stored, so a caller can set and test in one expression.
     */
    public static boolean setRewarded(RewardVideoLoader loader, boolean rewarded) {
        loader.rewarded = rewarded;
        return rewarded;
    }

    public static SparseArray getLoadedAds(RewardVideoLoader loader) {
        return loader.loadedAds;
    }

    /**
     * The application window size supplies the accepted image size; the pair's first value becomes
     * the width and the second the height.
     */
    public void loadScreenSize() {
        IntPair size = app.util.DeviceInfo.getWindowSize(BannerManager.getPlugin().getApplication());
        imageWidth = size.getFirst();
        imageHeight = size.getSecond();
    }

    /**
     * Nothing is returned: the request runs asynchronously, and every result reaches the caller
     * through callbacks on adInfo.
     */
    public void loadRewardVideo(final AdInfo adInfo) {
        // Trace: the first call raises loadCount to 1, measures the screen and reposts itself
        // after 2000 ms; that re-call sees 2 and sends the request, as does each later call, with
        // no delay.
        loadCount++;
        if (loadCount == 1) {
            loadScreenSize();
            // the first request is delayed so the screen size is available
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideo(adInfo);
                }
            }, 2000);
            return;
        }

        // A configured orientation value of 0 is sent to the SDK as 2; any other value is sent as
        // 1.
        int orientation = (SplashConfig.getInstance().getOrientationValue() == 0) ? 2 : 1;
        //step3:创建广告请求参数AdSlot
        JSONObject ext = new JSONObject();
        // ext carries the request id and source name as the slot's media extra; a JSONException is
        // only printed, so ext may hold just the first key.
        try {
            ext.put(StringDecryptKt.decryptString(new byte[]{}, 25), adInfo.getRequestId());
            ext.put(StringDecoder.decode(new byte[]{}, 110), adInfo.getSourceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 53) + ext.toString());

        // The express view size is fixed at 500 by 500, while the image size comes from
        // loadScreenSize.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode()) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getCachedDeviceId())//用户id
                .setMediaExtra(ext.toString()) //附加参数
                .setOrientation(orientation) //视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // Stays 0 when the bidding JSON has no usable count, which sends every bidding-type
        // request down the branch that attaches prime rit.
        int maxCount = 0;
        // With no bidding JSON, the whole block is skipped and the request goes out without prime
        // rit or load sequence.
        String bidJson = adInfo.getParam(StringDecoder.decode(new byte[]{}, 181));
        if (!TextUtils.isEmpty(bidJson)) {
            try {
                JSONObject json = new JSONObject(bidJson);
                // If this key is missing, the outer catch skips the rest of the block, so nothing
                // bidding-specific is added.
                int bidType = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 84));
                try {
                    maxCount = json.getInt(StringDecoder.decode(new byte[]{}, 45));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only bid type 1 takes part in the prime-rit rotation; other types leave the
                // builder untouched.
                if (1 == bidType) {
                    if (primeRit == null) {
                        primeRit = adInfo.getSlotCode();
                    }
                    // Example with maxCount 3 and a bidding AdInfo: retryCount goes 0 to 1, then 1
                    // to 2, and on the third call 2 + 1 < 3 fails, so prime rit is attached and
                    // retryCount returns to 0; every third request carries it.
                    if (maxCount != 0 && adInfo.isBidding() && (retryCount + 1) < maxCount) {
                        retryCount++;
                    } else {
                        if (adInfo.isBidding()) {
                            LogUtil.logDebug(TAG, adInfo.getSourceName() + StringDecryptKt.decryptString(new byte[]{}, 250) + maxCount);
                        }
                        // Non-bidding requests always reach this branch, so each one carries prime
                        // rit and the load sequence from adInfo's params.
                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 232))));
                        LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 121) + primeRit + StringDecryptKt.decryptString(new byte[]{}, 40) + adInfo.getExtra(StringDecryptKt.decryptString(new byte[]{}, 40)));
                        retryCount = 0;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder
                .build();
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication());
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 228) + message);
                adInfo.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 10) + adInfo.getId());
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 37)))) {
                    adInfo.putExtra(StringDecryptKt.decryptString(new byte[]{}, 40), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 112)));
                }

                adInfo.markLoaded();
                Inspent.tjEvent(adInfo, adInfo.isBidding() ? "" + ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 99)) : "" + adInfo.getPrice());

                loadedAds.put(adInfo.getId(), ad);

                assert ad != null;
                // Covers a replay of the same ad: reward events call adInfo.onRewarded directly
                // and never touch the rewarded flag.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 186));
                        adInfo.markShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 51));
                        adInfo.onClick();
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 246));
                        adInfo.onRewarded();
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errMsg) {
                        LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 159));
                        if (rewardVerify) {
                            adInfo.onRewarded();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 184));
                if (adInfo.isBidding()) {
                    if (ad == null) adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 42));
                    else {
                        adInfo.setBidCallback(new AdInfo.BidCallback() {
                            @Override
                            public void onWin() {
                                adInfo.onBidWin();
                            }

                            // A lost bid sends the SDK a loss notice priced by randomAround of the
                            // stored ecpm, then drops the ad so it can no longer be shown.
                            @Override
                            public void onFail() {
                                if (loadedAds.get(adInfo.getId()) != null)
                                    loadedAds.get(adInfo.getId()).loss((double) AdLoader.randomAround((Integer) loadedAds.get(adInfo.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 49))), StringDecoder.decode(new byte[]{}, 226), null);
                                loadedAds.remove(adInfo.getId());
                            }
                        });
                        // An ecpm in the media extra info is reported for the auction; without one
                        // the load is reported as failed.
                        if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 95)) != null)
                            adInfo.reportEcpm((Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 123)));
                        else adInfo.onLoadFailed("", StringDecoder.decode(new byte[]{}, 241));
                    }
                } else adInfo.onBidWin();
            }
        });
    }

    /**
     * Drops the ad without sending the SDK any win or loss notice.
     */
    public void removeLoadedAd(AdInfo adInfo) {
        loadedAds.remove(adInfo.getId());
    }

    /**
     * Bidding ads get a loss notice first; the entry is removed in either case.
     */
    public void reportAdLoss(AdInfo adInfo) {
        if (adInfo.isBidding() && loadedAds.get(adInfo.getId()) != null)
            loadedAds.get(adInfo.getId()).loss((double) AdLoader.randomAround((Integer) loadedAds.get(adInfo.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 194))), StringDecryptKt.decryptString(new byte[]{}, 194), null);
        loadedAds.remove(adInfo.getId());
    }

    /**
     * For bidding ads the win notice goes out before the activity check, so it is sent even when
     * the show then stops for lack of an activity.
     */
    public void showRewardVideoAd(final AdInfo adInfo, ActivityViewHost activity) {
        final TTRewardVideoAd rewardAd = loadedAds.get(adInfo.getId());
        if (adInfo.isBidding() && rewardAd != null)
            rewardAd.win((double) AdLoader.randomNearBase((Integer) rewardAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 216))));
        if (rewardAd != null) {
            if (activity == null || activity.getActivity() == null) {
                LogUtil.logDebugTrace(TAG, StringDecryptKt.decryptString(new byte[]{}, 144));
                return;
            }
            LogUtil.logDebugTrace(TAG, StringDecoder.decode(new byte[]{}, 216));

            //step5:设置广告互动监听回调
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    // Besides marking the show, this records adInfo's key with ShowRecorder and
                    // sends a show event.
                    adInfo.markShown();
                    Inspent.tjShowEvent(adInfo);
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 216));
                    ShowRecorder.record(adInfo.getKey());
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 218) + rewardAd.getInteractionType());
                    // Interaction type 3 additionally shows a short toast before the click is
                    // passed on.
                    if (rewardAd.getInteractionType() == 3) {
                        Toast.makeText(BannerManager.getPlugin().getApplication(), StringDecryptKt.decryptString(new byte[]{}, 158), Toast.LENGTH_SHORT).show();
                    }
                    adInfo.onClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 83));
                    // A rewarded show only clears the flag for the next show; an unrewarded one
                    // logs an event instead. In both cases the ad leaves loadedAds before
                    // adInfo.onClose runs.
                    if (isRewarded(RewardVideoLoader.this)) {
                        setRewarded(RewardVideoLoader.this, false);
                    } else {
                        adInfo.logEvent("", StringDecoder.decode(new byte[]{}, 162));
                    }
                    loadedAds.remove(adInfo.getId());
                    adInfo.onClose();
                }

                @Override
                public void onVideoComplete() {
                    // Completing the video only sets the flag; adInfo.onRewarded is called from
                    // onRewardVerify.
                    setRewarded(RewardVideoLoader.this, true);
                    LogUtil.logDebugMessage(TAG, StringDecryptKt.decryptString(new byte[]{}, 143));
                }

                @Override
                public void onVideoError() {
                    LogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 85));
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errMsg) {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 182) + rewardVerify + StringDecoder.decode(new byte[]{}, 47) + rewardAmount + StringDecryptKt.decryptString(new byte[]{}, 78) + rewardName);
                    // The verify result overwrites the flag, so a failed verification after
                    // completion clears it and close then logs the unrewarded event.
                    setRewarded(RewardVideoLoader.this, rewardVerify);
                    if (rewardVerify) {
                        adInfo.onRewarded();
                    }
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 164) + isRewardValid + StringDecoder.decode(new byte[]{}, 117) + rewardType);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 205));
                    // Skipping before any reward logs an event and shows a short toast; once
                    // rewarded, a skip does nothing beyond the debug log.
                    if (!isRewarded(RewardVideoLoader.this)) {
                        adInfo.logEvent("", StringDecryptKt.decryptString(new byte[]{}, 213));
                        Toast.makeText(BannerManager.getPlugin().getApplication(), StringDecoder.decode(new byte[]{}, 157), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Download progress is only logged; idle, active and installed events are ignored.
            rewardAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 119));
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtil.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 177) + appName + StringDecryptKt.decryptString(new byte[]{}, 102) + fileName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 110) + appName + StringDecoder.decode(new byte[]{}, 139) + fileName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });

            //step6:在获取到广告后展示
            AdSdkController.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Plays on AdSdkController's current activity rather than the passed host,
                    // whose activity only gates whether the show proceeds.
                    rewardAd.showRewardVideoAd(AdSdkController.getInstance().getCurrentActivity());
                }
            });
        } else {
            // No stored ad for this id: the call only logs a trace and adInfo receives no
            // callback.
            LogUtil.logDebugTrace(TAG, StringDecryptKt.decryptString(new byte[]{}, 79));
        }

    }
}
