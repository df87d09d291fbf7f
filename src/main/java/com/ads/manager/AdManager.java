/*
 * Keeps two registries of ad objects keyed by ad id and turns ad descriptors into displayed ad
 * views. loadAd resolves a native ad for an AdInfo, picks a view class from the ad's type, style
 * and layout type, and passes it to prepareAndShow. prepareAndShow registers the view in
 * activeViews and installs a close listener that removes the id from both registries. cachedAds
 * holds ad objects stored by cacheAd and dropped by removeAd. activeViews holds the controllers
 * being shown and is what closeAd, handleAdEvent and the placement lookup consult, while
 * replaceActiveAd uses the single activeAd slot instead.
 */
package com.ads.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.lib.text.StringDecoder;
import com.webview.AdWebActivity;

import java.util.List;

import app.crypto.text.StringDecryptKt;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import ads.nativead.view.NativeAd;
import ad.popup.view.DualAdView;
import ad.popup.view.NativeAdCardView;
import ad.popup.view.NativeAdTemplateView;
import ad.popup.view.NativeAdView;
import ad.popup.view.NativeAdView2;
import ad.popup.view.NativeFeedAdView;
import app.sdk.ads.nativead.popup.NativeCompactAdView;
import ad.popup.view.NativeTemplateView;
import app.sdk.ads.nativead.popup.OrderInfo;
import ad.popup.view.PopupAdView;
import ad.popup.view.SplashAdView;
import ad.banner.view.AdCloseListener;
import ad.banner.view.AdController;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import app.util.ThreadUtils;

public class AdManager {
    /**
     * The single ad shown by replaceActiveAd; it is cleared by the close listener only when its
     * AdInfo id is -1, because other ids are removed from activeViews instead.
     */
    private SplashAdView activeAd;
    public String logTag = StringDecryptKt.decryptString(new byte[]{}, 215);

    /**
     * Ad objects keyed by ad id; cacheAd keeps the first object stored for an id and ignores later
     * ones until removeAd drops that id.
     */
    private SparseArray<AdClickView> cachedAds = new SparseArray<>();
    /**
     * Controllers currently displayed, keyed by ad id and filled by prepareAndShow; negative ids
     * are never stored here because putAdView rejects them.
     */
    private SparseArray<AdController> activeViews = new SparseArray<>();

    /**
     * 处理广告事件，eventCode 为 1 时触发点击
     */
    public void handleAdEvent(int id, int eventCode, Object data) {
        AdController view = activeViews.get(id);
        // Only event code 1 is acted on; other codes, and ids with no registered view, do nothing.
        if (eventCode == 1 && view != null) {
            view.onClick();
        }
    }

    public AdController getAdView(int id) {
        // A negative id returns null without consulting the map, matching putAdView's refusal to
        // store such ids.
        return id >= 0 ? activeViews.get(id) : null;
    }

    public void putAdView(int id, AdController view) {
        if (id >= 0) {
            activeViews.put(id, view);
        }
    }


    @SuppressWarnings("all")
    public boolean tryShowAd(AdClickView ad, ActivityViewHost activityViewHost) {
        // Any failure, including the NativeAd cast of an ad that is not a NativeAd, is printed and
        // reported as false instead of being thrown.
        try {
            AdInfo ai = ad.getAdInfo();
            NativeAdTemplateView adView = new NativeAdTemplateView(AdSdkController.getInstance().getApplication(), (NativeAd) ad);
            prepareAndShow(ai, activityViewHost, adView);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public void closeAd(int adId) {
        AdController view = getAdView(adId);
        if (view != null) {
            view.closeAd();
        }
    }

    /**
     * 删除广告实例
     *
     * @param adId 广告id
     */
    @SuppressWarnings("all")
    public void removeAd(int adId) {
        LogUtil.logDebugTrace(logTag, StringDecoder.decryptString(new byte[]{}, 111));
        // An id that is not cached is only logged, so calling this twice for the same id is
        // tolerated.
        if (cachedAds.get(adId) != null) {
            LogUtil.logDebugTrace(logTag, StringDecryptKt.decryptString(new byte[]{}, 174) + adId + StringDecryptKt.decryptString(new byte[]{}, 49) + cachedAds.size());
            cachedAds.remove(adId);
            LogUtil.logDebugTrace(logTag, StringDecoder.decryptString(new byte[]{}, 192) + cachedAds.size());
        } else {
            LogUtil.logDebugTrace(logTag, StringDecoder.decryptString(new byte[]{}, 6) + adId);
        }
    }

    /**
     * remove通知管理类View缓存
     *
     * @param adId id
     */
    public void removeAdView(int adId) {
        // Mirrors putAdView: negative ids are ignored.
        if (adId >= 0) {
            activeViews.remove(adId);
        }
    }

    /**
     * 启动新的通知广告
     *
     * @param adView 显示的view
     */
    public void replaceActiveAd(AdClickView adView) {
        // Only one activeAd exists at a time, so the previous one is closed before the field is
        // overwritten.
        if (null != activeAd) {
            activeAd.closeAd();
        }
        final AdInfo ai = adView.getAdInfo();
        activeAd = new SplashAdView(AdSdkController.getInstance().getApplication(), (NativeAd) adView);

        // The host comes from the plugin's createAdListener for this AdInfo rather than from a
        // caller.
        prepareAndShow(ai, BannerManager.getPlugin().createAdListener(ai), activeAd);
    }

    /**
     * 加载通知广告
     *
     * @param adInfo 广告配置信息
     * @param host   当前配置参数
     * @return 广告是否显示成功
     */
    public boolean loadAd(final AdInfo adInfo, final ActivityViewHost host) {
        LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{}, 128) + adInfo.getId());
        final String adType = adInfo.getType();
        AdClickView adView = BannerManager.getPlugin().resolveNativeAd(adInfo);
        Application app = AdSdkController.getInstance().getApplication();
        NativeAd nativeAd = (NativeAd) adView;
        String _src = adInfo.getSource();
        // A null native ad ends the load with false; the earlier cast of null to NativeAd does not
        // throw, so this check is still reached.
        if (adView == null) {
            LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{}, 66));
            return false;
        }
        final AdController view;
        // The ad type selects one of three branches; an unknown type logs the source, drops the
        // cached ad and returns false.
        if (adType.equals(StringDecoder.decryptString(new byte[]{}, 178))) {
            // In this branch a PopupAdView is used only when the style differs from one fixed
            // value and isAdAllowed passes; otherwise createAd chooses the view from the style.
            if (!adInfo.getAdStyle().equals(StringDecoder.decryptString(new byte[]{}, 221)) && isAdAllowed(adInfo)) {
                adInfo.reportEvent(StringDecoder.decryptString(new byte[]{}, 35), adInfo.getExtra(StringDecoder.decryptString(new byte[]{}, 186)));
                view = new PopupAdView(app, nativeAd);
                adInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecoder.decryptString(new byte[]{}, 75));
            } else {
                view = createAd(app, adInfo, nativeAd);
            }
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 66))) {
            view = new SplashAdView(app, nativeAd);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 9))) {
            view = createAd(app, adInfo, nativeAd);
            // Here a null view combined with one particular style still returns true, and nothing
            // is registered or shown.
            if (view == null && StringDecryptKt.decryptString(new byte[]{}, 184).equals(adInfo.getAdStyle())) {
                return true;
            }
        } else {
            adInfo.logEvent(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecoder.decryptString(new byte[]{}, 111) + _src);
            LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{}, 45) + _src);
            removeAd(adInfo.getId());
            return false;
        }
        // Any branch that produced no view ends in the same way as an unknown type: logged,
        // removed from cachedAds, and false.
        if (view == null) {
            adInfo.logEvent(StringDecryptKt.decryptString(new byte[]{}, 157), StringDecoder.decryptString(new byte[]{}, 109));
            LogUtil.logDebug(logTag, StringDecryptKt.decryptString(new byte[]{}, 128));
            removeAd(adInfo.getId());
            return false;
        }

        // Ads from one source are shown at once; all others are posted to the main thread after
        // 200 ms, so for them a true result means scheduled, not yet displayed.
        if (TextUtils.equals(adInfo.getSource(), StringDecoder.decryptString(new byte[]{}, 94))) {
            prepareAndShow(adInfo, host, view);
        } else {
            ThreadUtils.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareAndShow(adInfo, host, view);
                }
            }, 200L);

        }
        return true;
    }

    public void cacheAd(int id, Object ad) {
        if (id >= 0) {
            // The first object stored for an id wins; the cast means an object that is not an
            // AdClickView throws ClassCastException.
            if (cachedAds.get(id) == null) {
                cachedAds.put(id, (AdClickView) ad);
            }
        }
    }


    public Object getCachedAd(int id) {
        return id >= 0 ? cachedAds.get(id) : null;
    }

    /**
     * 更新缓存广告广告实例信息
     *
     * @param adInfo 广告实例信息
     */
    public boolean updateAd(AdInfo adInfo) {
        AdInfo info = BannerManager.getPlugin().getAdById(adInfo.getId());
        if (null == info) return false;
        // The registered AdInfo takes the new data, then any view showing it is closed, which runs
        // the close listener installed by prepareAndShow.
        info.update(adInfo);
        AdController adView = activeViews.get(adInfo.getId());
        if (null != adView) {
            adView.closeAd();
        }
        return false;
    }

    /**
     * 关闭对应placement的广告实例
     *
     * @param placement 广告位
     */
    @SuppressWarnings("all")
    public void showAdByPlacement(String placement) {
        try {

            // Cached ads are walked in ascending id order; only the first whose placement matches
            // and that also has an active view is closed, and cached ads without a view are
            // skipped.
            for (int i = 0; i < cachedAds.size(); i++) {
                AdInfo adInfo = cachedAds.valueAt(i).getAdInfo();
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 24) + adInfo.getPlacement());
                if (TextUtils.equals(adInfo.getPlacement(), placement)) {
                    AdController view = activeViews.get(adInfo.getId());
                    if (view != null) {
                        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{77, 86, 86, 54, 71, 110, 77, 106, 85, 74, 122, 90, 120, 119, 61, 61, 10}, 122),
                                StringDecoder.decryptString(new byte[]{83, 23, 94, 30, 119, 39, 84, -104, -35, -61, -47, 43, 15, 42, 59, -55, 7, -2, 40, 36, -102, -23, 90, -35, -35, 56, 14, 47, -58, 22, -75, -9, -39, -128, -90, 38}, 80) + adInfo.getId());
                        closeAd(adInfo.getId());
                        // Only one ad per placement is closed per call.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecryptKt.decryptString(new byte[]{}, 42), StringDecoder.decryptString(new byte[]{}, 229), e);
        }
    }

    private AdController pickAdFromList(final Context context, final List<AdInfo> adInfoList, final List<NativeAd> nativeAdList) {
        for (int i = 0; i < adInfoList.size(); i++) {
            if (!adInfoList.get(i).getAdStyle().equals(StringDecryptKt.decryptString(new byte[]{}, 85))) {
                return null;
            }
        }
        return null;
    }

    /**
     * Picks a controller by ad style, then by layout type; for example, one style gives
     * NativeAdView for layout 5, OrderInfo for 6 to 8 and NativeAdCardView for any other layout. A
     * style that matches no branch returns null.
     */
    private AdController createAd(Context context, AdInfo ai, NativeAd nativeAd) {
        AdController view = null;
        String tp = ai.getAdStyle();
        int layoutType = ai.getLayoutType();
        if (tp.equals(StringDecoder.decryptString(new byte[]{}, 233))) {
            view = new NativeCompactAdView(context, nativeAd);
        } else if (tp.equals(StringDecryptKt.decryptString(new byte[]{}, 101))) {
            view = new NativeAdView2(context, nativeAd);
        } else if (tp.equals(StringDecoder.decryptString(new byte[]{}, 226))) {
            if (layoutType == 5) {
                view = new NativeAdView(context, nativeAd);
            } else if (layoutType > 5 && layoutType < 9) {
                view = new OrderInfo(context, nativeAd);
            } else {
                view = new NativeAdCardView(context, nativeAd);
            }
        } else if (tp.equals(StringDecoder.decryptString(new byte[]{}, 173))) {
            if (layoutType == 27) {
                String list = ai.getExtra(StringDecoder.decryptString(new byte[]{}, 214));
                List<AdInfo> adInfoList = BannerManager.getPlugin().parseAdList(list);
                // With layout 27, exactly two parsed entries and non-empty text give a DualAdView
                // built from the raw string; zero or one entry gives a feed view; three or more
                // leave null, so loadAd fails.
                if (!TextUtils.isEmpty(list) && adInfoList.size() == 2) {
                    view = new DualAdView(context, list);
                } else if (adInfoList != null && adInfoList.size() < 2) {
                    view = new NativeFeedAdView(context, nativeAd);
                }
            } else if (layoutType >= 16 && layoutType <= 18) {
                // Layouts 16, 17 and 18 inclusive use the template view; every other layout of
                // this style uses the feed view.
                view = new NativeTemplateView(context, nativeAd);
            } else {
                view = new NativeFeedAdView(context, nativeAd);
            }
        } else if (tp.equals(StringDecryptKt.decryptString(new byte[]{}, 139))) {
            view = new SplashAdView(context, nativeAd);
        } else if (tp.equals(StringDecryptKt.decryptString(new byte[]{}, 133))) {
            Intent intent = new Intent(context, AdWebActivity.class);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 177), ai.getId());
            // FLAG_ACTIVITY_NEW_TASK is needed because loadAd passes the Application as context,
            // and starting an activity from a non-activity context requires it. This branch
            // returns null, as no view is built.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return view;
    }

    @SuppressWarnings("all")
    private boolean isAdAllowed(AdInfo ai) {
        // Starts as false, so an exception before the source check, such as a null source at
        // toLowerCase, yields false.
        boolean isAllowed = false;
        try {
            String source = ai.getSource().toLowerCase();
            LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{-112, -7, -120, -51, -78, -40, -81, 105, 57, 57, 106, -121, -86, -76, -81, 72, -83, 21, -42, -44, 121, 1, -121, 126, 126}, 134) + source);
            // Allowed unless the lowercased source equals one fixed value.
            isAllowed = !TextUtils.equals(source, StringDecryptKt.decryptString(new byte[]{}, 49));
            ArrayMap<String, String> extras = ai.getExtras();
            if (extras != null && extras.size() > 0 && extras.containsKey(StringDecryptKt.decryptString(new byte[]{}, 163))) {
                String _login = extras.get(StringDecoder.decryptString(new byte[]{}, 43));
                LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{}, 8) + _login);
                // A matching extras value allows the ad whatever its source gave.
                if (TextUtils.equals(_login, StringDecryptKt.decryptString(new byte[]{}, 225))) {
                    isAllowed = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebug(logTag, StringDecoder.decryptString(new byte[]{}, 70) + e);
        }
        return isAllowed;
    }

    private void prepareAndShow(final AdInfo ai, ActivityViewHost host, AdController adView) {
        // The listener is attached before the view is registered and shown, so the view can report
        // a close from the moment it is displayed.
        adView.setOnCloseListener(new AdCloseListener() {
            @SuppressWarnings("all")
            @Override
            public void onClose() {
                // Id -1 is never stored by putAdView, so a close for such an ad clears activeAd
                // instead; any other id is removed from both activeViews and cachedAds.
                if (ai.getId() != -1) {
                    removeAdView(ai.getId());
                    //  删除广告同时删除对应通知广告
                    AdManager.this.removeAd(ai.getId());
                } else {
                    activeAd = null;
                }
            }
        });
        putAdView(ai.getId(), adView);
        // Without a host, the plugin's listener for this AdInfo is used as the host.
        if (host != null) {
            adView.showAd(host);
        } else {
            adView.showAd(BannerManager.getPlugin().createAdListener(ai));
        }
    }
}
