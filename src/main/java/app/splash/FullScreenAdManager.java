/*
 * Loads, caches and shows TTAdSdk full-screen video ads for the AdInfo requests handed to this
 * SplashStub. loadAd builds an AdSlot from the AdInfo and its optional JSON parameters and
 * requests one ad; the cached callback stores the result in adCache under the AdInfo's ad id and,
 * for bidding ads, registers win/fail handling and reports the eCPM. showAd later looks the ad up
 * by the same id, reports a win for bidding ads, attaches an interaction listener and shows it on
 * the controller's current activity. The cache entry is dropped on loss, dismiss, close or a
 * failed bid. primeRit and adIndex persist across loadAd calls, so the order of loads decides
 * which request carries the prime code.
 */
package app.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quaneto.HeadlineAdapter;
import com.lib.strings.StringDecoder;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.LogUtil;
import app.telemetry.report.AdSdkController;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenAdManager extends SplashStub {

    /**
     * Taken from the first slot code loaded with the parameter switch on, then kept for the life
     * of this instance and sent as the prime rit whenever the load loop restarts.
     */
    public String primeRit;
    public int adWidth;
    public int adHeight;
    /**
     * Counts bidding loads inside the current loop; it goes back to 0 each time a request is sent
     * with the prime rit.
     */
    public int adIndex;

    /**
     * Filled only by onFullScreenVideoCached, before its null check, so an entry can be null;
     * every lookup checks for null before use.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    @Override
    public void initAdSize(Activity activity) {
        // The activity argument is ignored; the size comes from the application's window.
        IntPair size = DeviceInfo.getWindowSize(BannerManager.getPlugin().getApplication());
        adWidth = size.getFirst();
        adHeight = size.getSecond();
    }

    @Override
    public void onAdDismiss(AdInfo adInfo) {
        // The cache entry is removed before the current activity is finished.
        adCache.remove(adInfo.getAdId());
        AdSdkController.getInstance().getCurrentActivity().finish();
    }

    @Override
    public void loadAd(final AdInfo adInfo) {
        // The size is read again on every load, so a resized window takes effect on the next
        // request.
        initAdSize(AdSdkController.getInstance().getCurrentActivity());
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 186) + adInfo.getAdId());
        // One preloaded ad per request, with the image size set to the window and a fixed express
        // view size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.getSlotCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(adWidth, adHeight)
                .setExpressViewAcceptedSize(500f, 500f)
                .setUserID(StringDecoder.decode(new byte[]{}, 19))
                .setMediaExtra(StringDecoder.decode(new byte[]{}, 10))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);

        // When this parameter is missing or empty, the request goes out without a prime rit or
        // load sequence.
        String paramsString = adInfo.getParam(StringDecryptKt.decrypt(new byte[]{}, 151));
        if (!TextUtils.isEmpty(paramsString)) {
            try {
                JSONObject params = new JSONObject(paramsString);
                // The switch is required: if it is absent, getInt throws and the outer catch skips
                // the whole parameter block. The loop count is optional and stays 0 when absent.
                int onOff = params.getInt(StringDecoder.decode(new byte[]{}, 253));
                int loopCount = 0;
                try {
                    loopCount = params.getInt(StringDecoder.decode(new byte[]{}, 135));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (onOff == 1) {
                    if (primeRit == null) {
                        primeRit = adInfo.getSlotCode();
                    }
                    // 竞价广告按循环次数递增索引，达到次数后按主代码位重新加载
                    if (loopCount != 0 && adInfo.isBidding() && adIndex + 1 < loopCount) {
                        adIndex = adIndex + 1;
                    } else {
                        if (adInfo.isBidding()) {
                            LogUtil.logDebug(HeadlineAdapter.TAG, adInfo.getAdName() + StringDecoder.decode(new byte[]{}, 170) + loopCount);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence parameter must be a decimal integer string for
                        // Integer.valueOf.
                        builder.setAdloadSeq(Integer.valueOf(adInfo.getParam(StringDecryptKt.decrypt(new byte[]{}, 115))));
                        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 219) + primeRit + StringDecoder.decode(new byte[]{}, 142) + adInfo.getParam(StringDecryptKt.decrypt(new byte[]{}, 149)));
                        adIndex = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        AdSlot adSlot = builder.build();
        // A new TTAdNative is created for each load, bound to the application context.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication());
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 242) + code + StringDecoder.decode(new byte[]{}, 218) + message);
                // The SDK error code is passed on as a string.
                adInfo.reportError(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            /**
             * 视频广告物料加载完成的回调
             *
             * @param ad
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Extras are copied only when the ad, its extra map and that value are all present
                // and non-empty.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 124)))) {
                    String type = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 91));
                    adInfo.putExtra(StringDecryptKt.decrypt(new byte[]{}, 228), type);
                }
                // The ad is marked loaded here, and non-bidding ads are marked again once the
                // video is cached.
                adInfo.markLoaded();
                if (adInfo.isBidding()) {
                    // Bidding ads report a value read from the ad's extra info (the string "null"
                    // when the ad is null); other ads report the AdInfo's own price.
                    Inspent.tjEvent(adInfo, (ad == null ? null : ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 158))) + "");
                } else {
                    Inspent.tjEvent(adInfo, adInfo.getPrice() + "");
                }
            }

            /**
             * 视频缓存到本地的回调
             *
             * @param ad 返回广告素材
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 30) + (ad == null ? null : (Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 232))));
                // Stored before the null check below, so later lookups must handle a null entry.
                adCache.put(adInfo.getAdId(), ad);
                if (adInfo.isBidding()) {
                    if (ad == null) {
                        adInfo.reportError("", StringDecryptKt.decrypt(new byte[]{}, 83));
                        return;
                    }
                    // 竞价结果回调
                    adInfo.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 80));
                            if (adCache.get(adInfo.getAdId()) != null) {
                                adCache.get(adInfo.getAdId()).loss((double) AdLoader.randomAround((Integer) (adCache.get(adInfo.getAdId()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 57)))), StringDecryptKt.decrypt(new byte[]{}, 246), null);
                            }
                            adCache.remove(adInfo.getAdId());
                        }

                        @Override
                        public void onWin() {
                            LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 49));
                            adInfo.markLoaded();
                        }
                    });
                    // An eCPM is reported only when the extra value exists; otherwise the bid is
                    // reported as an error.
                    if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 130)) != null) {
                        adInfo.reportEcpm((Integer) (ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 153))));
                    } else {
                        adInfo.reportError("", StringDecryptKt.decrypt(new byte[]{}, 233));
                    }
                } else {
                    adInfo.markLoaded();
                }
            }
        });
    }

    @Override
    public void onAdLoss(final AdInfo adInfo) {
        // A loss price is sent only for bidding ads still in the cache, but the entry is removed
        // in every case.
        if (adInfo.isBidding() && adCache.get(adInfo.getAdId()) != null) {
            adCache.get(adInfo.getAdId()).loss((double) AdLoader.randomAround((Integer) (adCache.get(adInfo.getAdId()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 110)))), StringDecryptKt.decrypt(new byte[]{}, 45), null);
        }
        adCache.remove(adInfo.getAdId());
    }

    @Override
    public void showAd(final AdInfo adInfo, ActivityViewHost mActivity) {
        TTFullScreenVideoAd ad = adCache.get(adInfo.getAdId());
        if (adInfo.isBidding() && ad != null) {
            // The win is reported before the host activity is checked, so it is sent even when the
            // ad is then not shown.
            ad.win((double) AdLoader.randomNearBase((Integer) (ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 131)))));
        }
        if (ad != null) {
            // The host and its activity must be non-null, yet the ad is shown on the controller's
            // current activity, not on the host's.
            if (mActivity != null && mActivity.getActivity() != null) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onVideoComplete() {
                        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 117));
                    }

                    @Override
                    public void onAdShow() {
                        // Shown state and show tracking are set only when the SDK confirms the ad
                        // is on screen.
                        adInfo.markShown();
                        Inspent.tjShowEvent(adInfo);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A toast is shown before the click is forwarded to the AdInfo.
                        Toast.makeText(BannerManager.getPlugin().getApplication(), StringDecoder.decode(new byte[]{}, 92), Toast.LENGTH_SHORT).show();
                        adInfo.onClick();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 51));
                        adInfo.onClose();
                        // Removing the entry on close means a later showAd for the same id finds
                        // nothing and only logs.
                        adCache.remove(adInfo.getAdId());
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 187));
                    }
                });
                ad.showFullScreenVideoAd(AdSdkController.getInstance().getCurrentActivity());
            } else {
                LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 48));
            }

        } else {
            // No cached ad for this id: nothing is shown and only a log line is written.
            LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 187));
        }
    }
}
