/*
 * Loads ads from the ad SDK into per-ad SparseArrays keyed by AdInfo id, then shows or removes
 * them later. loadFeedAd fetches a feed ad, downloads its first image through BitmapCache, and
 * stores the ad and the bitmap in ttAds and bitmaps. deliverAd later hands that pair to
 * SplashAdController and clears both entries, so it must run after a completed load. loadNativeAd
 * delegates to NativeLoadListener, which builds the banner and records it in layouts; removeAd
 * later empties that layout and clears active. showNativeAd takes its ad from nativeAds.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.HeadlineAdapter;
import com.l.y.StringDecoder;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdContainerView;
import ads.nativead.view.NativeAd;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils.AdCleaner;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {
    /**
     * Native ads waiting for showNativeAd, keyed by AdInfo id; showNativeAd removes the entry on
     * its first lookup.
     */
    public SparseArray<NativeAd> nativeAds = new SparseArray<>();
    /**
     * Width base for the native container; showNativeAd uses 80 percent of it, so a width of 1000
     * gives 800 pixels.
     */
    public int width;
    /**
     * Passed unchanged as the container height; -1 is the value Android layout params treat as
     * MATCH_PARENT.
     */
    public int height = -1;
    /**
     * Feed ads whose first image finished downloading, keyed by AdInfo id; filled in the bitmap
     * success callback and cleared by deliverAd.
     */
    public SparseArray<TTNativeAd> ttAds = new SparseArray<>();
    /**
     * Bitmaps for the matching ttAds entries; deliverAd forwards an ad only when both arrays hold
     * its id.
     */
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    /**
     * Gate read by NativeLoadListener, which builds the banner only while this is true;
     * loadNativeAd sets it and removeAd clears it.
     */
    public boolean active = true;
    /**
     * Banner frames created by NativeLoadListener, keyed by AdInfo id, so that removeAd can find
     * and empty them.
     */
    public SparseArray<FrameLayout> layouts = new SparseArray<>();


    /**
     * Reports the close first, then detaches and cleans the recorded banner if there is one.
     * Clearing active means a native load response arriving before the next loadNativeAd builds no
     * view.
     */
    public void removeAd(AdInfo adInfo2){
        adInfo2.onClose();
        View view = layouts.get(adInfo2.getId());
        if (view!=null) {
            ((FrameLayout)view).removeAllViews();
            AdCleaner.clean(view);
        }
        // Runs even when no view was stored, so the id never stays in the array.
        layouts.remove(adInfo2.getId());
        active = false;
    }

    /**
     * Marks the ad shown only when the splash controller reports a request was made, then releases
     * the controller before reporting the close.
     */
    public void closeAd(AdInfo adInfo2) {
        if (SplashAdController.getInstance().adRequested) {
            adInfo2.markShown();
        }

        SplashAdController.getInstance().release();
        adInfo2.onClose();
    }

    /**
     * Needs a live Activity from the host. Without one the ad reports an error, and the cached ad
     * and bitmap stay in place for a later attempt.
     */
    public void deliverAd(AdInfo adInfo2, ActivityViewHost activityViewHost) {
        Activity activity = null;
        if (activityViewHost != null) {
            activity = activityViewHost.getActivity();
        }

        if (activity != null) {
            // Both the feed ad and its bitmap must be present. If the image download failed or has
            // not finished, nothing is shown, but the entries are still dropped below.
            if (ttAds.get(adInfo2.getId()) != null && bitmaps.get(adInfo2.getId()) != null) {
                SplashAdController.getInstance().handleAdReady(activityViewHost, ttAds.get(adInfo2.getId()), adInfo2, bitmaps.get(adInfo2.getId()));
            }

            // Entries are dropped after any attempt that had an Activity, so each loaded ad is
            // delivered at most once.
            ttAds.remove(adInfo2.getId());
            bitmaps.remove(adInfo2.getId());
        } else {
            LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 249));
            adInfo2.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 233));
        }

    }


    /**
     * Uses the same order as the container's close button in showNativeAd: mark shown, then report
     * the close.
     */
    public void hideAd(AdInfo adInfo2){
        adInfo2.markShown();
        adInfo2.onClose();
    }


    /**
     * Takes the cached native ad, removing it whatever happens next. It renders the ad into an
     * AdContainerView sized at 80 percent of width by height and registers that container as the
     * click view. A missing ad and a missing host or Activity each end in notifyError, with
     * different messages.
     */
    public void showNativeAd(AdInfo adInfo2, ActivityViewHost adapterViewHost) {

        NativeAd nativeAd = nativeAds.get(adInfo2.getId());
        nativeAds.remove(adInfo2.getId());
        String errStr = "";
        if (nativeAd != null) {
            if (adapterViewHost == null||AdSdkController.getInstance().getCurrentActivity()==null){
                errStr = StringDecryptKt.decryptString(new byte[]{}, 230);
            }else {
                int finalW = (int) (width * 0.8);
                int h = height;
                AdContainerView containerView = new AdContainerView(AdSdkController.getInstance().getCurrentActivity());
                containerView.renderView(nativeAd,finalW,h);
                containerView.setClickCloseListener(new AdContainerView.CloseClickListener() {
                    @Override
                    public void onClose() {
                        // Closing from the container counts as shown before the close is reported.
                        adInfo2.markShown();
                        adInfo2.onClose();
                    }
                });
                List<View> viewList = new ArrayList<>();
                viewList.add(containerView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(finalW, h);
                params.gravity = Gravity.CENTER;
                // Click registration goes through the native ad, with the container as the only
                // click view; the return skips the error report at the end of the method.
                nativeAd.addAllViews(containerView, viewList, null);
                return;
            }
        } else {
            errStr = StringDecryptKt.decryptString(new byte[]{}, 174);
        }

        // Reached only on a failure path; errStr holds the message chosen above.
        adInfo2.notifyError("", errStr);
    }

    public NativeAdLoader() {
    }


    /**
     * Turns active back on so the listener will build the banner. Then it requests one native ad
     * with deep links allowed and a 690 by 690 image size; the result arrives in
     * NativeLoadListener.
     */
    public void loadNativeAd(AdInfo adInfo2, ActivityViewHost activityViewHost) {

        active = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo2.getSlotCode())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication());
        adNative.loadNativeAd(adSlot, new NativeLoadListener(this, adInfo2,activityViewHost));

    }

    public void completeLoad(AdInfo adInfo2) {
        adInfo2.markLoaded();
    }

    /**
     * Requests a feed ad with an image size that matches orientation: 1080 by 1920 in portrait,
     * 1920 by 1080 in landscape. On success it downloads the first image and caches the ad and
     * bitmap for deliverAd. An SDK error, an empty list, a missing image URL or a failed download
     * each go to onLoadFailed.
     */
    public void loadFeedAd(final AdInfo adInfo2) {

        AdSlot.Builder adSlotbuilder;
        if (AdCleaner.isPortrait(BannerManager.getPlugin().getApplication())) {
            adSlotbuilder = new AdSlot.Builder()
                    .setCodeId(adInfo2.getSlotCode())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920);
        } else {
            adSlotbuilder = new AdSlot.Builder()
                    .setCodeId(adInfo2.getSlotCode())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080);
        }

        AdSlot adSlot = adSlotbuilder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication());
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 79)+s);
                adInfo2.onLoadFailed(String.valueOf(i), s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Called on every response before any check, and called again after the bitmap is
                // stored.
                adInfo2.markLoaded();
                // Only the first ad is used; a null or empty list, or a null first element, counts
                // as a load failure.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 30));
                    adInfo2.onLoadFailed("", StringDecoder.decode(new byte[]{}, 74));
                    return;
                }
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 128));
                final TTNativeAd ad = list.get(0);

                // The download needs the first image URL, so a missing image list or URL ends the
                // load here.
                if (ad.getImageList() == null || ad.getImageList().size() == 0 || ad.getImageList().get(0).getImageUrl() == null) {
                    adInfo2.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 52));
                    return;
                }
                BitmapCache.getShared().load(BannerManager.getPlugin().getApplication(), ad.getImageList().get(0).getImageUrl(), new BitmapCache.LoadCallback() {

                    @Override
                    public void onLoadFail(String imageUrl, String errorMsg) {
                        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 200));
                        adInfo2.onLoadFailed("", StringDecoder.decode(new byte[]{}, 173));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // Copies an optional value from the ad's media extra info into the AdInfo,
                        // but only when it is non-empty.
                        if (ad != null && ad.getMediaExtraInfo()!=null) {
                            if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 171)))) {
                                adInfo2.putExtra(StringDecoder.decode(new byte[]{}, 251), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 242)));
                            }
                        }

                        // Bidding ads report a value read from the media extra info, and the
                        // others report their slot code; appending "" turns a null value into the
                        // text "null".
                        if (adInfo2.isBidding()) {
                            Inspent.tjEvent(adInfo2, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 62)) + "");
                        } else {
                            Inspent.tjEvent(adInfo2, adInfo2.getSlotCode() + "");
                        }
                        adInfo2.markLoaded();

                        // Stored only once the image is ready, which is the condition deliverAd
                        // checks before showing.
                        ttAds.put(adInfo2.getId(), ad);
                        bitmaps.put(adInfo2.getId(), bitmap);
                    }
                });

            }
        });

    }

    /**
     * Static accessors that let NativeLoadListener reach the loader's state; they return the live
     * arrays, so changes through them affect the loader.
     */
    public static SparseArray getLayouts(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.layouts;
    }

    public static SparseArray getTtAds(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.ttAds;
    }

    public static SparseArray getBitmaps(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.bitmaps;
    }

    public static boolean isActive(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.active;
    }
}
