/*
 * Loads and shows full-screen interstitial ads through the ad SDK, with each request keyed by its
 * AdInfo id. loadAd builds an ad on the plugin's current activity and stores it in ads. The SDK
 * callbacks then look it up by id to record reports, decide readiness and forward clicks,
 * exposure, close and reward events to the AdInfo. A video ad counts as loaded only on
 * onVideoCached, while other ad types count as loaded in onADReceive. In bidding mode the ad is
 * marked loaded only when the bid callback reports a win. showAdWithContext shows the stored ad
 * once and drops it from the map.
 */
package ad.splash;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.lib.strings.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

public class FullScreenInterstitialAdManager extends BaseLoader {
    /**
     * Holds at most one ad per AdInfo id. loadAd adds it before loading, and it is removed when
     * shown or when no ad is returned. The BaseLoader win and loss reports receive this map.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per-id flag that is set false when the ad becomes ready and true in onADOpened, then deleted
     * on close. onADClosed uses it to forward a close only for an ad that actually opened.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    /**
     * Sets muted autoplay, no detail page, and a cover image and progress bar, with video duration
     * bounds of 5 and 60. loadAd calls this before loadFullScreenAD.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Reports a lost auction for this request by handing the shared ad map to
     * BaseLoader.reportLoss.
     */
    public void notifyLoss(AdInfo info) {
        reportLoss(ads, info);
    }

    public void showAdWithContext(final AdInfo info, ActivityViewHost host) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 169), StringDecryptKt.decryptString(new byte[]{}, 194));
        UnifiedInterstitialAD ad = ads.get(info.getId());
        // Showing needs a stored ad for this id and a live host activity. If any of these is
        // missing, the request is reported as a failure instead of shown.
        if (ad != null && host != null && host.getActivity() != null) {
            reportWin(ads, info);
            ad.showFullScreenAD(host.getActivity());
        } else {
            info.reportFailure(StringDecryptKt.decryptString(new byte[]{}, 95), StringDecryptKt.decryptString(new byte[]{}, 225));
        }
        // The entry is removed on both paths, so each load can be shown at most once. A second
        // call for the same id finds nothing and reports failure.
        ads.remove(info.getId());
    }

    public void loadAd(final AdInfo info) {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 35), new StringBuilder().append(StringDecryptKt.decryptString(new byte[]{}, 121)).append(info.getSlotCode()).append(BannerManager.getPlugin().getCurrentActivity() == null).toString());
        Activity activity = BannerManager.getPlugin().getCurrentActivity();
        // With no usable activity the method returns without creating an ad or calling back into
        // info, so the request gets no result at all.
        if (activity != null && !activity.isFinishing()) {
            // Activity.isDestroyed exists only from API level 17, so the check is guarded by the
            // SDK version.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) return;
            UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, info.getSlotCode(), new UnifiedInterstitialADListener() {
                // Ad is ready; in bidding mode its eCPM is reported before it counts as ready.
                public void handleLoaded() {
                    // Each time the ad becomes ready the opened state is cleared, so an earlier
                    // open does not carry over.
                    openedFlags.put(info.getId(), false);
                    LiteAbstractAD current = ads.get(info.getId());
                    if (info.isBidding()) {
                        // A ready callback for an id that is no longer in the map cannot supply an
                        // eCPM, so it ends as an error.
                        if (current == null) {
                            info.reportError("", StringDecryptKt.decryptString(new byte[]{}, 83));
                            return;
                        }
                        // A value of -1 means the SDK gave no price. Only a real price is reported
                        // for bidding, and -1 becomes an error.
                        int ecpm = current.getECPM();
                        info.registerBidCallback(new AdInfo.BidCallback() {
                            @Override
                            public void onFail() {
                                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 88), StringDecryptKt.decryptString(new byte[]{}, 57));
                                // A lost bid goes through the same loss report as notifyLoss.
                                FullScreenInterstitialAdManager.this.reportLoss(ads, info);
                            }

                            @Override
                            public void onWin() {
                                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 102), StringDecoder.decryptString(new byte[]{}, 167));
                                // In bidding mode this is the only place the ad is marked loaded,
                                // so a bidding ad is ready only after its bid wins.
                                info.markLoaded();
                            }
                        });
                        if (ecpm != -1) info.reportEcpm(ecpm);
                        else
                            info.reportError("", StringDecryptKt.decryptString(new byte[]{}, 246));
                        return;
                    }
                    info.markLoaded();
                }

                @Override
                public void onADClicked() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 203) + info.getId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 10), msg);
                    info.onClick();
                }

                @Override
                public void onADClosed() {
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 212), StringDecoder.decryptString(new byte[]{}, 31));
                    // An ad that closed without ever opening does not trigger info.onClose. Reset
                    // and teardown still happen.
                    if (openedFlags.get(info.getId())) {
                        info.onClose();
                    }
                    openedFlags.delete(info.getId());
                    info.resetState();
                    // If the ad is still stored for this id, it is closed and destroyed so its SDK
                    // resources are released.
                    UnifiedInterstitialAD current = ads.get(info.getId());
                    if (current != null) {
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 117), StringDecryptKt.decryptString(new byte[]{}, 221));
                        current.close();
                        current.destroy();
                    }
                }

                @Override
                public void onADExposure() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 76) + info.getId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 118), msg);
                    // Exposure marks the request as shown and then flushes the reports queued for
                    // it in onADReceive.
                    info.markShown();
                    ReportQueue.flushReports(info);
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 128) + info.getId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 219), msg);
                    // Records that the ad really opened, which onADClosed checks before forwarding
                    // the close.
                    openedFlags.put(info.getId(), true);
                }

                @Override
                public void onADReceive() {
                    UnifiedInterstitialAD current = ads.get(info.getId());
                    // An entry from the SDK's extra info is copied into the AdInfo extras only
                    // when the map exists and the value is non-empty.
                    if (current != null && current.getExtraInfo() != null && !TextUtils.isEmpty(((String) current.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 190))))) {
                        info.putExtra(StringDecryptKt.decryptString(new byte[]{}, 201), (String) current.getExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 15)));
                    }
                    String apkUrl = current != null ? current.getApkInfoUrl() : null;
                    if (current != null) {
                        String msg = StringDecryptKt.decryptString(new byte[]{}, 201) + apkUrl;
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 77), msg);
                        // The reported price comes from the SDK eCPM when bidding and from the
                        // configured price otherwise. For example, an eCPM of 350 is sent as
                        // "350".
                        String ecpmValue = info.isBidding() ? current.getECPM() + "" : info.getPrice() + "";
                        ReportQueue.recordReport(info, apkUrl, ecpmValue);
                    }
                    // Non-video ads are ready now; video ads wait for onVideoCached.
                    if (current != null && current.getAdPatternType() != 2) {
                        handleLoaded();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 201) + error.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 169) + error.getErrorMsg();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 221), msg);
                    // The numeric SDK error code is passed as a string. The ad is then dropped, so
                    // a later showAdWithContext for this id reports failure.
                    info.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    ads.remove(info.getId());
                }

                @Override
                public void onRenderFail() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 173) + info.getId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 24), msg);
                }

                @Override
                public void onRenderSuccess() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 18) + info.getId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 89), msg);
                }

                @Override
                public void onVideoCached() {
                    handleLoaded();
                }
            });
            // The ad is stored before loading starts so that every callback, including an early
            // onADReceive, can find it by id.
            ads.put(info.getId(), ad);
            configureVideo(ad);
            ad.loadFullScreenAD();
            // Video playback events are only logged and do not change the request's state.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoComplete() {
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 246), StringDecoder.decryptString(new byte[]{}, 240));
                }

                @Override
                public void onVideoError(AdError error) {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 244) + error.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 92) + error.getErrorMsg();
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 68), msg);
                }

                @Override
                public void onVideoInit() {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 102));
                }

                @Override
                public void onVideoLoading() {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 231), StringDecoder.decryptString(new byte[]{}, 83));
                }

                @Override
                public void onVideoPageClose() {
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 234), StringDecoder.decryptString(new byte[]{}, 32));
                }

                @Override
                public void onVideoPageOpen() {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 77), StringDecoder.decryptString(new byte[]{}, 84));
                }

                @Override
                public void onVideoPause() {
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 218), StringDecoder.decryptString(new byte[]{}, 144));
                }

                @Override
                public void onVideoReady(long duration) {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 216) + duration;
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 19), msg);
                }

                @Override
                public void onVideoStart() {
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 105), StringDecoder.decryptString(new byte[]{}, 176));
                }
            });
            // A reward event is logged with one value from the reward map, then forwarded to the
            // AdInfo.
            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    String msg = StringDecoder.decryptString(new byte[]{}, 8) + map.get(StringDecryptKt.decryptString(new byte[]{}, 119));
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 82), msg);
                    info.onRewarded();
                }
            });
        }
    }

    /**
     * Keeps no cleanup of its own. Entries leave the map on show or on no-ad, and the ad object is
     * destroyed in onADClosed.
     */
    public void release(AdInfo info) {
    }
}
