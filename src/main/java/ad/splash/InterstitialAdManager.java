/*
 * Loads, shows and closes interstitial ads from the com.qq.e SDK, one platform ad per AdInfo id.
 * loadAd creates the ad on the current activity, stores it in adMap, configures video options and
 * starts loading. The SDK listener then drives the AdInfo through loaded, rendered, exposed,
 * opened, clicked and closed states and records price reports. For bidding ads, onRenderSuccess
 * reports the eCPM and registers a win/loss callback; showAd reports the win through the inherited
 * reportWin before showing. loadAd must run before showAd, or showAd finds no ad and reports a
 * failure.
 */
package ad.splash;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.text.codec.StringDecoder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.crypto.text.StringDecrypt;

/**
 * 插屏广告管理类
 */
public class InterstitialAdManager extends BidNotifier {

    /**
     * Platform ads keyed by AdInfo id. loadAd adds entries, and in this class only onNoAD removes
     * one. onADClosed destroys the ad but leaves its entry here.
     */
    private final SparseArray<UnifiedInterstitialAD> adMap = new SparseArray<>();

    /**
     * Per ad id, FALSE after a successful render and TRUE after onADOpened. onADClosed forwards
     * onClose only when the value is TRUE, then removes the entry.
     */
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();

    /**
     * Sets default video options, a maximum video duration of 10 and a media listener whose
     * callbacks only log. loadAd calls this before loadAD.
     */
    private void configureAd(UnifiedInterstitialAD unifiedInterstitialAD) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 59));
        unifiedInterstitialAD.setVideoOption(new com.qq.e.ads.cfg.VideoOption.Builder().build());
        unifiedInterstitialAD.setMaxVideoDuration(10);
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 174));
            }

            @Override
            public void onVideoError(AdError adError) {
                LogUtil.logDebug(StringDecrypt.decryptString(new byte[]{}, 37), StringDecrypt.decryptString(new byte[]{}, 251) +
                        adError.getErrorCode() + StringDecrypt.decryptString(new byte[]{}, 241) + adError.getErrorMsg());
            }

            @Override
            public void onVideoInit() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 120));
            }

            @Override
            public void onVideoLoading() {
                LogUtil.logDebug(StringDecrypt.decryptString(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 132));
            }

            @Override
            public void onVideoPageClose() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 76), StringDecrypt.decryptString(new byte[]{}, 143));
            }

            @Override
            public void onVideoPageOpen() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 46), StringDecrypt.decryptString(new byte[]{}, 248));
            }

            @Override
            public void onVideoPause() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 66));
            }

            @Override
            public void onVideoReady(long l) {
                LogUtil.logDebug(StringDecrypt.decryptString(new byte[]{}, 182), StringDecrypt.decryptString(new byte[]{}, 228) + l);
            }


            @Override
            public void onVideoStart() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 83), StringDecrypt.decryptString(new byte[]{}, 243));
            }
        });

    }

    /**
     * 关闭后重新加载广告
     */
    public void reloadAd(AdInfo adInfo) {
        // Closes the current platform ad first, then hands the map and info to the inherited
        // reportLoss. No new load is started here.
        closeAd(adInfo);
        reportLoss(adMap, adInfo);
    }

    /**
     * 显示广告
     */
    public void showAd(AdInfo adInfo, ActivityViewHost host) {
        UnifiedInterstitialAD ad = adMap.get(adInfo.getAdId());
        // Fails fast when this id was never loaded, its load ended in onNoAD, or the host has no
        // activity. The failure is reported with an empty code.
        if (ad == null || host == null || host.getActivity() == null) {
            adInfo.reportFailure("", StringDecoder.decode(new byte[]{}, 255));
            return;
        }
        // The win is reported before the ad is shown.
        reportWin(adMap, adInfo);
        // The ad is shown on AdSdkController's current activity, not on the host's activity that
        // was checked above.
        ad.show(AdSdkController.getInstance().getCurrentActivity());
    }

    /**
     * 关闭
     */
    public void closeAd(AdInfo adInfo) {
        // Any Throwable from close is caught and only logged, so closing a destroyed or odd ad
        // never reaches the caller.
        try {
            if (adMap.get(adInfo.getAdId()) != null) {
                adMap.get(adInfo.getAdId()).close();
            }
        } catch (Throwable e) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 37),
                    StringDecoder.decode(new byte[]{}, 237) + e.getMessage());
        }

    }

    /**
     * 加载广告
     */
    public void loadAd(AdInfo adInfo) {
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 39), StringDecrypt.decryptString(new byte[]{}, 205)
                + adInfo.getSlotCode() + (BannerManager.getPlugin().getCurrentActivity() == null));
        // A missing, finishing or destroyed activity makes the method return with no error
        // reported to adInfo. Callers that wait for a callback would then hear nothing.
        Activity activity = BannerManager.getPlugin().getCurrentActivity();
        if (activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }
        // Each call builds a new platform ad. A second loadAd with the same id overwrites the
        // earlier map entry.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, adInfo.getSlotCode(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                LogUtil.logDebugTrace(StringDecrypt.decryptString(new byte[]{}, 124),
                        StringDecrypt.decryptString(new byte[]{}, 223) + adInfo.getAdId());
                adInfo.onClick();
            }

            @Override
            public void onADClosed() {
                LogUtil.logDebugTrace(StringDecrypt.decryptString(new byte[]{}, 200),
                        StringDecrypt.decryptString(new byte[]{}, 130));
                // The null check comes first because the stored value is a Boolean, and unboxing a
                // missing entry would throw.
                if (openedFlags.get(adInfo.getAdId()) != null && openedFlags.get(adInfo.getAdId())) {
                    openedFlags.remove(adInfo.getAdId());
                    adInfo.onClose();
                }
                // adInfo is destroyed on every close, whether or not the open flag was set.
                adInfo.destroy();
                //关闭后销毁平台广告对象
                UnifiedInterstitialAD ad = adMap.get(adInfo.getAdId());
                if (ad != null) {
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 95),
                            StringDecoder.decode(new byte[]{}, 74));
                    // The platform ad is closed and destroyed, but its map entry stays, so a later
                    // showAd would still find this destroyed object.
                    ad.close();
                    ad.destroy();
                }

            }

            @Override
            public void onADExposure() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 93),
                        StringDecoder.decode(new byte[]{}, 128) + adInfo.getAdId());
                // Exposure counts as shown and flushes any reports queued for this ad.
                adInfo.markShown();
                ReportQueue.flushReports(adInfo);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 19),
                        StringDecrypt.decryptString(new byte[]{}, 31) + adInfo.getAdId());
                // Setting TRUE is what lets onADClosed later forward onClose.
                openedFlags.put(adInfo.getAdId(), Boolean.TRUE);
            }

            @Override
            public void onADReceive() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 209),
                        StringDecoder.decode(new byte[]{}, 196) + adInfo.getAdId());
                // The ad is marked loaded before its extras and price are read.
                adInfo.markLoaded();
                UnifiedInterstitialAD ad = adMap.get(adInfo.getAdId());
                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    // The extra value is copied into adInfo only when the SDK returns a non-empty
                    // string for that key.
                    if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 49)))) {
                        adInfo.putExtra(StringDecrypt.decryptString(new byte[]{}, 144), (String) ad.getExtraInfo().get(StringDecrypt.decryptString(new byte[]{}, 125)));
                    }
                    LogUtil.logDebugTrace(StringDecrypt.decryptString(new byte[]{}, 252),
                            StringDecrypt.decryptString(new byte[]{}, 64) + apkInfoUrl);
                    // Bidding ads report the SDK's eCPM, and other ads report adInfo's configured
                    // price. Either number is turned into text, so 1500 becomes "1500".
                    if (adInfo.isBidding()) {
                        ReportQueue.recordReport(adInfo, apkInfoUrl, "" + ad.getECPM());
                    } else {
                        ReportQueue.recordReport(adInfo, apkInfoUrl, "" + adInfo.getPrice());
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Removing the entry first means a later showAd for this id reports a failure
                // instead of showing.
                adMap.remove(adInfo.getAdId());
                LogUtil.logDebugTrace(StringDecrypt.decryptString(new byte[]{}, 184),
                        StringDecrypt.decryptString(new byte[]{}, 245) + adError.getErrorCode() + StringDecrypt.decryptString(new byte[]{}, 21) + adError.getErrorMsg());
                // The numeric SDK code is passed on as a string, so code 5004 becomes "5004".
                adInfo.reportError(String.valueOf(adError.getErrorCode()),
                        adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD ad = adMap.get(adInfo.getAdId());
                // Bidding path. A missing ad or an eCPM of -1 ends in reportError and returns
                // before the open flag is set.
                if (adInfo.isBidding()) {//竞价广告
                    if (ad == null) {
                        adInfo.reportError("", StringDecoder.decode(new byte[]{}, 137));
                        return;
                    }
                    int ecpm = ad.getECPM();
                    // The callback is registered before the -1 check, so it is set even when the
                    // bid is then reported as an error.
                    adInfo.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.logDebugTrace(StringDecrypt.decryptString(new byte[]{}, 124),
                                    StringDecoder.decode(new byte[]{}, 154));
                            // On a win, the ad is marked shown here rather than in the non-bidding
                            // branch below.
                            adInfo.markShown();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 53),
                                    StringDecoder.decode(new byte[]{}, 129));
                            // A lost bid goes through the same reportLoss path as reloadAd.
                            reportLoss(adMap, adInfo);
                        }
                    });
                    if (ecpm == -1) {
                        adInfo.reportError("", StringDecrypt.decryptString(new byte[]{}, 107));
                        return;
                    }
                    // Only a real eCPM, anything other than -1, reaches the bid.
                    adInfo.reportEcpm(ecpm);
                } else {
                    adInfo.markShown();
                }
                // Reached only for non-bidding ads or bids with a valid eCPM. A later onADOpened
                // flips this value to TRUE.
                openedFlags.put(adInfo.getAdId(), Boolean.FALSE);
            }

            @Override
            public void onVideoCached() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 178),
                        StringDecrypt.decryptString(new byte[]{}, 254));
            }
        });
        // The map entry is stored before loadAD so that callbacks can find the ad by id.
        adMap.put(adInfo.getAdId(), ad);
        // Video options and the media listener must be in place before loading starts.
        configureAd(ad);
        ad.loadAD();
    }
}
