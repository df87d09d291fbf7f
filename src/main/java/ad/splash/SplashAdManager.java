/*
 * Runs splash ads through the SDK's SplashAD in two ways. show() checks its ids, inflates a
 * full-screen layout into the plugin container, then loads and shows at once; when no AdInfo
 * callback is set, each SDK event is reported by placementId. preloadAd() fetches without showing
 * and keeps each SplashAD in preloadedAds by ad id, and showLoadedAd() later takes it out, renders
 * it into a layout handed to an ActivityViewHost and reports the win. Both paths share callback,
 * adContainer and adShown, which releaseAd() resets while cancelling the dismiss timer.
 */
package ad.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.StringDecoder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xxz.mfztfd.R;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.messaging.DensityUtils.AdCleaner;
import app.util.LogUtil;

/**
 * 开屏广告管理
 */
public class SplashAdManager extends BidNotifier {
    /**
     * Root of the inflated layout; it is replaced on each show or render and set to null by
     * releaseAd().
     */
    private RelativeLayout adContainer;

    /**
     * AdInfo of the preloaded path; while it is null, the listener in loadAndShow reports events
     * itself through AdInfo.reportEvent.
     */
    private AdInfo callback = null;

    private ViewGroup splashContainer;

    /**
     * Set by show() and used as the placement for every event reported when callback is null.
     */
    private String placementId = "";

    /**
     * True from show() or renderAd() until releaseAd(); dismissTask and the DISMISS report in
     * finishAd both check it.
     */
    public boolean adShown = false;
    private TextView countdownView;

    /**
     * Set once onADPresent fires on the direct path, so finishAd only reports DISMISS for an ad
     * that actually appeared.
     */
    private boolean canClose = false;

    /**
     * Fetched but unshown ads keyed by AdInfo.getAdId(); preloadAd adds entries and showLoadedAd
     * removes them once rendered.
     */
    private final SparseArray<SplashAD> preloadedAds = new SparseArray<>();

    /**
     * Set when a preloaded ad presents and cleared on its dismissal, so markShown runs at most
     * once per present; the flag is shared by all preloaded ads.
     */
    private boolean hasWon = false;

    /**
     * Posted six seconds after renderAd lays out the ad; the adShown check makes it a no-op if the
     * ad was already released.
     */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (adShown) {
                finishAd();
            }
        }
    };
    private final Handler handler = new Handler();

    /**
     * Lazily creates the shared instance; because the constructor also stores itself, a manager
     * built directly becomes the instance too.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    private static SplashAdManager instance;

    public SplashAdManager() {
        instance = this;
    }

    /**
     * Destroys any AdInfo callback and then releases views and the timer; releaseAd clears
     * callback, so this order lets destroy run on the live object.
     */
    public void finishAd() {
        if (callback != null) {
            callback.destroy();
        }
        if (canClose && adShown)
            AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 105), AdInfo.AdEventType.DISMISS, placementId);
        releaseAd();
    }

    /**
     * Builds a SplashAD for the direct path; every listener branch either forwards to callback or
     * reports the event for placementId.
     */
    private void loadAndShow(Activity activity, ViewGroup container, String posId) {
        SplashAD splashAd = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 49));
                finishAd();
            }

            @Override
            public void onNoAD(AdError error) {
                // Builds the log line from the SDK error code and message; finishAd then tears the
                // ad down before the failure is reported.
                String s = StringDecoder.decode(new byte[]{}, 84) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 192) + error.getErrorMsg();
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 162), s);
                finishAd();
                if (callback != null) {
                    callback.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 199), AdInfo.AdEventType.FAILED, placementId);
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 71));
                if (callback != null) {
                    callback.markShown();
                } else {
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 187), AdInfo.AdEventType.PRESENT, placementId);
                }
                // Enables the DISMISS report that finishAd sends later.
                canClose = true;
            }

            @Override
            public void onADClicked() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 168));
                if (callback != null) {
                    callback.onClick();
                } else
                    AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 118), AdInfo.AdEventType.CLICK, placementId);

            }

            @Override
            public void onADTick(long remainingMillis) {
                String s = StringDecryptKt.decryptString(new byte[]{}, 177) + remainingMillis + StringDecryptKt.decryptString(new byte[]{}, 192);
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 214), s);

                // Shows the remaining time in whole seconds, rounded; 4400 ms gives
                // Math.round(4.4f) = 4.
                countdownView.setText(String.format(StringDecryptKt.decryptString(new byte[]{}, 247), (Math.round(remainingMillis / 1000f))));
                // Ends the ad when the shown text has a 0 and fewer than 500 ms remain in the
                // current second; at 300 ms, round(0.3f) is 0 and 300 % 1000 is 300, so both tests
                // can hold.
                if (countdownView.getText().toString().contains(String.valueOf(0)) && (remainingMillis % 1000) < 500) {
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 215));
                    finishAd();
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 14), StringDecryptKt.decryptString(new byte[]{}, 1));

            }

            @Override
            public void onADLoaded(long arg0) {
                String s = StringDecoder.decode(new byte[]{}, 128) + arg0;
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 134), s);
                if (callback != null) callback.markLoaded();
                else {
                    AdInfo.reportEvent(StringDecoder.decode(new byte[]{}, 178), AdInfo.AdEventType.LOADED, placementId);
                    AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 75), AdInfo.AdEventType.READY, placementId);
                }
            }
        }, 0);
        // Fetches, then shows into the given container straight away, with no preload step.
        splashAd.fetchAdOnly();
        splashAd.showAd(container);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void show(String posId, String appId, String token) {
        // The SDK is initialised with appId before the ids are checked.
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 58), StringDecryptKt.decryptString(new byte[]{}, 147));
        SdkInitializer.initSdk(appId);
        // Set before validation so that finishAd on the failure branch sees adShown as true.
        adShown = true;
        // A null or empty appId or posId aborts: any callback gets onLoadFailed and destroy, then
        // finishAd releases state.
        if (appId == null || appId.length() == 0 || posId == null || posId.length() == 0) {
            if (callback != null) {
                callback.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 216));
                callback.destroy();
            }
            finishAd();
            return;
        }
        placementId = posId;
        LayoutInflater inflater = BannerManager.getPlugin().getCurrentActivity().getLayoutInflater();
        adContainer = (RelativeLayout) inflater.inflate(R.layout.activity_openad, null);
        // The layout fills its parent so the splash covers the whole container.
        BannerManager.getPlugin().getContainer(StringDecryptKt.decryptString(new byte[]{}, 62)).addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //广告位
        splashContainer = adContainer.findViewById(R.id.dwe);

        //启动页面
        View splashView = SplashConfig.getInstance().createSplashViewDefault(BannerManager.getPlugin().getCurrentActivity(), false);
        // The default splash view is optional; without it the ad slot starts empty.
        if (splashView != null) {
            splashContainer.addView(splashView);
        }

        countdownView = adContainer.findViewById(R.id.p4a);
        // The countdown stays invisible, though onADTick keeps updating its text.
        countdownView.setVisibility(View.INVISIBLE);
        loadAndShow(BannerManager.getPlugin().getCurrentActivity(), splashContainer, posId);
    }

    /**
     * Requesting a new ad reports loss for it against the preloaded set through BidNotifier.
     */
    public void requestAd(AdInfo ad) {
        reportLoss(preloadedAds, ad);

    }

    public void showLoadedAd(AdInfo ad, ActivityViewHost host) {
        // Without a host activity there is nothing to inflate into, so the ad fails at once.
        if (host == null || host.getActivity() == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 46));
            ad.onLoadFailed("", StringDecoder.decode(new byte[]{}, 8));
            return;
        }
        // Only an ad preloaded under the same id can be shown; otherwise onLoadFailed is called.
        SplashAD ada = preloadedAds.get(ad.getAdId());
        if (ada != null) {
            renderAd(host, ada, ad);
            // The win is reported before removal, while preloadedAds still holds the entry.
            reportWin(preloadedAds, ad);
            preloadedAds.remove(ad.getAdId());
        } else {
            ad.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 214));
        }
    }

    /**
     * Tears down any earlier container and callback, takes ad as the new callback and gives a
     * fresh layout to the host.
     */
    public void renderAd(final ActivityViewHost host, final SplashAD adObject, AdInfo ad) {
        adShown = true;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 255), StringDecryptKt.decryptString(new byte[]{}, 129));
        // Detaching the old container from its parent keeps two splash layouts from stacking.
        if (adContainer != null) {
            ViewGroup root = ((ViewGroup) (adContainer.getParent()));
            if (root != null) {
                root.removeView(adContainer);
            }
            if (callback != null) {
                callback.destroy();
            }
        }
        callback = ad;
        LayoutInflater inflater = host.getActivity().getLayoutInflater();
        adContainer = (RelativeLayout) inflater.inflate(R.layout.activity_openad, null);
        host.onViewEvent(adContainer, StringDecryptKt.decryptString(new byte[]{}, 111));

        //广告位
        splashContainer = adContainer.findViewById(R.id.dwe);
        countdownView = adContainer.findViewById(R.id.p4a);
        countdownView.setVisibility(View.INVISIBLE);
        splashContainer.setVisibility(View.VISIBLE);

        // Waits for layout so the slot has a measured size before showAd draws into it.
        splashContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String s = StringDecoder.decode(new byte[]{}, 152) + splashContainer.getHeight();
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 75), s);
                adObject.showAd(splashContainer);
                //开始计时
                handler.postDelayed(dismissTask, 6 * 1000);
                // Removing the listener makes showAd and the timer run only on the first layout
                // pass.
                splashContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Destroys the given ad and releases the shared instance's views and timer.
     */
    public void closeAd(AdInfo ad) {
        ad.destroy();
        SplashAdManager.getInstance().releaseAd();
    }

    /**
     * Clearing callback here is why finishAd destroys it first; removing dismissTask stops a late
     * close after release.
     */
    public void releaseAd() {
        AdCleaner.clean(adContainer);
        adContainer = null;
        handler.removeCallbacks(dismissTask);
        adShown = false;
        callback = null;
    }

    public void preloadAd(AdInfo ad) {
        // Built with the application context because no view is needed until showLoadedAd renders
        // it.
        SplashAD splashAd = new SplashAD(BannerManager.getPlugin().getApplication(), ad.getSlotCode(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 179));
                // markShown is sent on dismissal only if this ad presented first.
                if (hasWon) {
                    ad.markShown();
                    hasWon = false;
                }
                SplashAdManager.getInstance().finishAd();
            }

            @Override
            public void onNoAD(AdError error) {
                String s = StringDecoder.decode(new byte[]{}, 220) + error.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 245) + error.getErrorMsg();
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 224), s);
                // These four codes end the ad and report a load failure; any other code goes to
                // notifyError.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    SplashAdManager.getInstance().finishAd();
                    ad.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    ad.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 21));
                hasWon = true;
            }

            @Override
            public void onADClicked() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 52), StringDecryptKt.decryptString(new byte[]{}, 132));
                ad.onClick();
            }

            @Override
            public void onADTick(long remainingMillis) {

                String s = StringDecryptKt.decryptString(new byte[]{}, 107) + remainingMillis + StringDecryptKt.decryptString(new byte[]{}, 168);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 123), s);
            }

            @Override
            public void onADExposure() {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 174), StringDecryptKt.decryptString(new byte[]{}, 204));
                ad.markShown();
                // Exposure marks the ad shown and flushes the reports queued for it in onADLoaded.
                ReportQueue.flushReports(ad);
            }

            @Override
            public void onADLoaded(long arg0) {
                String s = StringDecryptKt.decryptString(new byte[]{}, 29) + arg0;
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 10), s);
                // Entry exists because preloadAd stores it before fetchAdOnly, so this callback
                // can read the SDK object.
                SplashAD adObject = preloadedAds.get(ad.getAdId());
                if (adObject != null) {
                    String url = adObject.getApkInfoUrl();
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 105) + url;
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 60), msg);
                    if (adObject.getExtraInfo() != null && !TextUtils.isEmpty((String) adObject.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 185)))) {
                        ad.putExtra(StringDecryptKt.decryptString(new byte[]{}, 142),
                                (String) adObject.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 241)));
                    }

                    // Queues the report with the SDK eCPM for bidding ads, or the configured price
                    // for the rest.
                    ReportQueue.recordReport(ad, url, ad.isBidding() ? (adObject.getECPM() + "") : (ad.getPrice() + ""));
                }
                ad.markLoaded();
                // A bidding ad without its SDK object cannot report a price, so it errors out.
                if (ad.isBidding()) {
                    if (adObject == null) {
                        ad.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 103));
                        return;
                    }
                    // On win the ad is notified; on loss, loss is reported against preloadedAds.
                    ad.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 235), StringDecryptKt.decryptString(new byte[]{}, 101));
                            ad.onBidWin();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 252), StringDecryptKt.decryptString(new byte[]{}, 101));
                            reportLoss(preloadedAds, ad);
                        }
                    });
                    // An eCPM of -1 is not reported as a bid; the ad gets notifyError instead.
                    if (adObject.getECPM() != -1) {
                        ad.reportEcpm(adObject.getECPM());
                    } else ad.notifyError("", StringDecoder.decode(new byte[]{}, 10));
                } else ad.onBidWin();
            }
        });
        // Stored before the fetch so that onADLoaded can find it by id.
        preloadedAds.put(ad.getAdId(), splashAd);
        splashAd.fetchAdOnly();
    }
}
