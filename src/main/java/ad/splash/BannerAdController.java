/*
 * Loads, shows and tears down banner ads, keeping the SDK banner view and its wrapping layout in
 * two maps keyed by ad id. For a non-bidding ad, showInto loads the banner itself. For a bidding
 * ad, refresh loads it first, so it must already be in the banner map when showInto reports the
 * win and wraps it. The listener in loadBanner forwards SDK events to the AdInfo. On receive, a
 * bidding ad also gets its eCPM reported and a callback that either marks it loaded or reports the
 * loss. showInto moves each ad from the banner map to the layout map, and destroyBanner clears
 * both.
 */
package ad.splash;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.crypto.text.StringDecryptKt;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import app.remote.config2.SplashConfig;
import app.util.LogUtil;
import app.messaging.DensityUtils.AdCleaner;
import app.messaging.DensityUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.text.codec.StringDecoder;
import com.xxz.app.R;

public class BannerAdController extends BidNotifier {

    /**
     * Wrapping containers handed to the host, filled by showInto and emptied by destroyBanner.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * SDK banner views from loadBanner, held until showInto wraps them or destroyBanner destroys
     * them.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Overwritten on every loadBanner call, so it always refers to the most recently created
     * banner.
     */
    private UnifiedBannerView bannerView;

    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        // business logic: banner aspect ratio is 6.4 (320x50); mode 0 uses half the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Width divided by 6.4 gives the height, e.g. a 1080 px wide screen yields a full-width
        // height of 168.75, rounded to 169.
        float aspectRatio = 6.4f;
        FrameLayout.LayoutParams params;
        if (SplashConfig.getInstance().getBannerMode() == 0) {
            // With width 1080 this gives 540 x round(84.375) = 540 x 84.
            params = new FrameLayout.LayoutParams(outSize.x / 2, Math.round(outSize.x / aspectRatio / 2));
        } else {
            params = new FrameLayout.LayoutParams(outSize.x, Math.round(outSize.x / aspectRatio));
        }
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void show(AdInfo adInfo) {
        // business logic: report the lost bid
        reportLoss(banners, adInfo);
    }

    public void showInto(final AdInfo adInfo, ActivityViewHost bridge) {
        // business logic: fail when there is no activity to host the banner
        if (null == bridge || null == bridge.getActivity()) {
            adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 72));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 201), StringDecryptKt.decryptString(new byte[]{}, 176));
            return;
        }
        // A non-bidding ad is loaded only now; a bidding ad was loaded earlier by refresh and has
        // won, so the win is reported instead.
        if (!adInfo.isBidding()) {
            loadBanner(adInfo);
        } else {
            reportWin(banners, adInfo);
        }

        FrameLayout layout = new FrameLayout(bridge.getActivity());
        layout.setBackgroundColor(0xffffffff);
        layout.setId(R.id.zj0);
        // Relies on the banner already being stored under this ad id, which loadBanner does before
        // it returns.
        layout.addView(banners.get(adInfo.getAdId()), createLayoutParams(bridge.getActivity()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DensityUtils.dp2px(BannerManager.getPlugin().getApplication(), 50.0f));
        // -1 is MATCH_PARENT and 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1), for a
        // full-width 50 dp strip.
        layoutParams.gravity = 81;
        bridge.onViewEvent(layout, StringDecoder.decode(new byte[]{}, 212));
        // From here on the controller tracks the ad through its layout, which destroyBanner later
        // cleans.
        banners.remove(adInfo.getAdId());
        layouts.put(adInfo.getAdId(), layout);
    }

    private void loadBanner(final AdInfo adInfo) {
        // business logic: create the banner view and request an ad
        bannerView = new UnifiedBannerView(BannerManager.getPlugin().getCurrentActivity(), adInfo.getSlotCode(), new UnifiedBannerADListener() {
            @Override
            public void onADExposure() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 136) + adInfo.getAdId());
                // Marks the ad shown when the SDK reports an impression, and flushes the ad's
                // queued reports.
                adInfo.markShown();
                ReportQueue.flushReports(adInfo);
                adInfo.markShown();
            }

            @Override
            public void onADClicked() {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 93), StringDecryptKt.decryptString(new byte[]{}, 173));
                adInfo.onClick();
            }

            @Override
            public void onADClosed() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 58));
                // Closing the banner releases its layout, its view and the AdInfo.
                BannerAdController.this.destroyBanner(adInfo);
            }

            @Override
            public void onADReceive() {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 121));
                String apkInfo = getBannerView(BannerAdController.this).getApkInfoUrl();
                // The extra value is copied into the AdInfo only when the extra-info map exists
                // and the value is non-empty. A non-bidding ad then also records its fixed price.
                if (null != getBannerView(BannerAdController.this) && null != getBannerView(BannerAdController.this).getExtraInfo() &&
                        !TextUtils.isEmpty((String) getBannerView(BannerAdController.this).getExtraInfo().get(StringDecoder.decode(new byte[]{}, 21)))) {

                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 43), (String) getBannerView(BannerAdController.this).getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 2)));
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 83) + apkInfo);
                    if (!adInfo.isBidding()) {
                        ReportQueue.recordReport(adInfo, apkInfo, "" + adInfo.getPrice());
                    }
                }

                if (adInfo.isBidding()) {
                    // Looked up by ad id in the map rather than through the shared field; if the
                    // entry is gone, the bid fails and nothing more is reported.
                    UnifiedBannerView bannerView = banners.get(adInfo.getAdId());
                    if (null == bannerView) {
                        adInfo.reportFailure("", StringDecryptKt.decryptString(new byte[]{}, 103));
                        return;
                    }
                    ReportQueue.recordReport(adInfo, apkInfo, "" + bannerView.getECPM());
                    // Set before the eCPM is reported, so the win or loss outcome has a handler
                    // when it arrives.
                    adInfo.setBidCallback(new AdInfo.BidCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 173), StringDecryptKt.decryptString(new byte[]{}, 250));
                            adInfo.markLoaded();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 41), StringDecryptKt.decryptString(new byte[]{}, 232));
                            show(adInfo);
                        }
                    });
                    // An eCPM of -1 counts as a failed bid and is not reported as a price.
                    if (bannerView.getECPM() == -1) {
                        adInfo.reportFailure("", StringDecoder.decode(new byte[]{}, 135));
                    } else {
                        adInfo.reportEcpm(bannerView.getECPM());
                    }
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // A non-bidding ad reports the error as a load error, while a bidding ad reports
                // it as a bid failure. Both pass the numeric code as a string.
                if (!adInfo.isBidding()) {
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 200) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 83) + adError.getErrorMsg());
                    adInfo.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 80) + adInfo.getSource() + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 3) + adError.getErrorMsg());
                    adInfo.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });
        // Stored before loadAD so that the receive callback's lookup by ad id finds the view.
        banners.put(adInfo.getAdId(), bannerView);
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void destroyBanner(AdInfo ad) {
        // business logic: clean the layout of the ad display area
        AdCleaner.clean(layouts.get(ad.getAdId()));
        layouts.remove(ad.getAdId());
        // The banner may already have been moved out of the map by showInto, hence the null check.
        if (null != banners.get(ad.getAdId())) {
            banners.get(ad.getAdId()).destroy();
        }
        ad.destroy();
    }

    /**
     * Static accessor to the controller's latest banner view, used inside the anonymous listener.
     */
    public static UnifiedBannerView getBannerView(BannerAdController bannerAdController) {
        return bannerAdController.bannerView;
    }

    public static SparseArray getBanners(BannerAdController bannerAdController) {
        return bannerAdController.banners;
    }

    public void refresh(AdInfo adInfo) {
        // A bidding ad must load now to take part in the bid. A non-bidding ad is only marked
        // loaded, because showInto performs its real load.
        if (adInfo.isBidding()) {
            loadBanner(adInfo);
        } else {
            adInfo.markLoaded();
        }
    }
}
