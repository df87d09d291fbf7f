/*
 * Loads unified native ads and binds them to views. loadNativeAd requests one ad per AdInfo, and
 * NativeAdLoadListener fills adCache and aspectRatio on this instance. When the ad view is ready,
 * callSetupAdContainer moves the view's children into a NativeAdContainer. It builds the
 * click-view list and, depending on AdInfo params, adds one-shot layout passes that reposition
 * ImageViews. It then binds the ad and, for video, the MediaView. Static call/get/set methods
 * expose the private members to the listener classes in this package.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.text.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.ui.widget.AnimatedView;
import com.xxz.app.R;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;
import ad.box.util.AdLoader;
import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.Manager;
import app.util.LogUtil;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdManager {

    /**
     * Prefixed to AdInteractionListener's click log messages through getLogTag.
     */
    private final String logTag = StringDecryptKt.decryptString(new byte[]{}, 91);
    /**
     * The value 1 means "not yet measured". NativeAdLoadListener fetches an image only while it is
     * still 1, and the value is shared by every load on this manager.
     */
    private float aspectRatio = 1f;
    /**
     * Keyed by the AdInfo's int ad id. An entry lives from load until loss, removeAd or container
     * setup.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();

    // Breadth-first search for the first MediaView below the given view.
    private MediaView findMediaView(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);

        // Taking from the front and appending children gives level order. For a group holding A
        // (with child C) and B, the order checked is group, A, B, C.
        while (!list.isEmpty()) {
            View current = list.remove(0);
            if (current instanceof MediaView) {
                return (MediaView) current;
            }

            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
                    list.add(viewGroup.getChildAt(i));
                }
            }
        }

        return null;
    }

    /**
     * Moves every child of the ad view into a new NativeAdContainer that becomes the view's only
     * child. It clears the caller's list and refills it with the click views, then binds the ad.
     * The list is shared with AdInteractionListener, so its contents change there too.
     */
    private void setupAdContainer(ViewGroup group, List<View> list, NativeUnifiedADData nativeUnifiedADData, AdInfo adInfo, NativeAd nativeAd) {
        final ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        NativeAdContainer nativeAdContainer1 = new NativeAdContainer(BannerManager.getPlugin().getApplication());

        // The container copies the group's width and height, including values such as -1 for
        // MATCH_PARENT.
        nativeAdContainer1.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));

        // The ad leaves the cache once it is shown. After this, removeAd sends no loss
        // notification and pauseVideo finds nothing.
        adCache.remove(adInfo.getAdId());
        list.clear();

        int i;

        final NativeAdContainer nativeAdContainer = nativeAdContainer1;

        // The loop always takes child 0 while i counts up, so the order is preserved. For children
        // A, B, C, the container gets A at 0, B at 1 and C at 2.
        for (i = 0; group.getChildCount() > 0; ++i) {
            View e = group.getChildAt(0);
            ViewGroup.LayoutParams childParams = e.getLayoutParams();

            group.removeView(e);
            nativeAdContainer.addView(e, i, childParams);

            // Animated, GIF and already-clickable views are moved but are not used as click views.
            if (!(e instanceof AnimatedView) && !(e instanceof GifImageView)) {
                if (!e.isClickable()) {
                    list.add(e);
                }
            }
        }

        group.addView(nativeAdContainer);
        String adType = adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 134));
        String logMsg = StringDecoder.decryptString(new byte[]{}, 210) + adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 33));
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 78), logMsg);
        // This and the three blocks below apply only when the first param is empty. Each adds a
        // layout listener that removes itself, so it runs on the first layout pass only.
        if (adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 217)).equals(StringDecryptKt.decryptString(new byte[]{}, 154))
                && adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 38)).equals(StringDecryptKt.decryptString(new byte[]{}, 255))
                && TextUtils.isEmpty(adType)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int i = 0; i < nativeAdContainer.getChildCount(); ++i) {
                        View e = nativeAdContainer.getChildAt(i);
                        if (e instanceof ImageView) {
                            DisplayMetrics dm1 = BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics();
                            // The base is the configured int if positive, else the shorter screen
                            // side. For a 1080×2340 screen with nothing configured, that is 1080,
                            // giving a bottom margin of 3*1080/16 = 202. Gravity 83 is
                            // BOTTOM|LEFT.
                            int height = adInfo.getInt(StringDecryptKt.decryptString(new byte[]{}, 25)) > 0 ? adInfo.getInt(StringDecoder.decryptString(new byte[]{}, 215)) : Math.min(dm1.widthPixels, dm1.heightPixels);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = 83;
                            lp.setMargins(0, 0, 0, 3 * height / 16);
                            e.setLayoutParams(lp);
                        }
                    }

                }
            });
        }

        if (adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 155)).equals(StringDecoder.decryptString(new byte[]{}, 58)) && adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 211)).equals(StringDecoder.decryptString(new byte[]{}, 163)) && TextUtils.isEmpty(adType)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 28), StringDecoder.decryptString(new byte[]{}, 197));
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int i = 0; i < nativeAdContainer.getChildCount(); ++i) {
                        View e = nativeAdContainer.getChildAt(i);
                        if (e instanceof ImageView) {
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 116), StringDecoder.decryptString(new byte[]{}, 24));
                            DisplayMetrics dm1 = BannerManager.getPlugin().getApplication().getResources().getDisplayMetrics();
                            int height = adInfo.getInt(StringDecoder.decryptString(new byte[]{}, 76)) > 0 ? adInfo.getInt(StringDecryptKt.decryptString(new byte[]{}, 188)) : Math.min(dm1.widthPixels, dm1.heightPixels);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = 85;
                            // Gravity 85 is BOTTOM|RIGHT. With a base of 1080, the right margin is
                            // 1080/40 = 27 and the bottom margin is 1080*9/40 = 243.
                            lp.setMargins(0, 0, height / 40, height * 9 / 40);
                            e.setLayoutParams(lp);
                        }
                    }

                }
            });
        }

        if (adInfo.getParam(StringDecryptKt.decryptString(new byte[]{}, 14)).equals(StringDecryptKt.decryptString(new byte[]{}, 87))
                && adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 110)).equals(StringDecryptKt.decryptString(new byte[]{}, 194))
                && TextUtils.isEmpty(adType)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int i = 0; i < nativeAdContainer.getChildCount(); ++i) {
                        View e = nativeAdContainer.getChildAt(i);
                        if (e instanceof ImageView) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = 83;
                            // The margin here scales with the container's laid-out height. A 1600
                            // px container gives a 1600*5/64 = 125 px bottom margin.
                            lp.setMargins(0, 0, 0, nativeAdContainer.getHeight() * 5 / 64);
                            e.setLayoutParams(lp);
                        }
                    }

                }
            });
        }

        if (adInfo.getParam(StringDecoder.decryptString(new byte[]{}, 221)).equals(StringDecoder.decryptString(new byte[]{}, 19)) && TextUtils.isEmpty(adType)) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Both ids are looked up inside the moved layout on the first layout pass. The
                    // first view is hidden, and the ImageViews are moved into the second, anchored
                    // bottom-right.
                    View view = nativeAdContainer.findViewById(R.id.ppj);
                    ViewGroup container = nativeAdContainer.findViewById(R.id.bk9);
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    nativeAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    for (int i = 0; i < nativeAdContainer.getChildCount(); ++i) {
                        View e = nativeAdContainer.getChildAt(i);
                        if (e instanceof ImageView) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                            lp.gravity = 85;
                            if (e.getParent() != null) {
                                ((ViewGroup) e.getParent()).removeView(e);
                            }
                            e.setLayoutParams(lp);
                            container.addView(e, lp);
                        }
                    }

                }
            });
        }

        // The refilled list is passed as the clickable views of the binding.
        nativeUnifiedADData.bindAdToView(group.getContext(), nativeAdContainer, null, list);
        // Pattern type 2 is the video type that NativeAdLoadListener prepared with a MediaView.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            // Autoplay plays with sound only for the one matching ad type and is muted for all
            // others. The detail page is always muted.
            builder.setAutoPlayMuted(!adInfo.getType().equals(StringDecoder.decryptString(new byte[]{}, 232)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            // The group's children now sit inside the container, so the breadth-first search
            // reaches the MediaView through it.
            nativeUnifiedADData.bindMediaView(this.findMediaView(group), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    String msg = StringDecoder.decryptString(new byte[]{}, 58) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 33), msg);
                    adInfo.onClick();
                }

                @Override
                public void onVideoStop() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 137) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 190), msg);
                }

                @Override
                public void onVideoLoading() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 38) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 166), msg);
                }

                @Override
                public void onVideoError(AdError error) {
                    String msg = StringDecoder.decryptString(new byte[]{}, 218) + adInfo.getAdId() + StringDecryptKt.decryptString(new byte[]{}, 136) + error.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 217) + error.getErrorMsg();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 169), msg);
                }

                @Override
                public void onVideoInit() {
                    String msg = StringDecoder.decryptString(new byte[]{}, 119) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 150), msg);
                }

                @Override
                public void onVideoLoaded(int duration) {
                    String msg = StringDecoder.decryptString(new byte[]{}, 115) + duration;
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 227), msg);
                }

                @Override
                public void onVideoStart() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 183) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 145), msg);
                    // The NativeAd's media listener is optional, so start, ready, pause and
                    // complete events are forwarded only when one is set.
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoReady() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 70) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 170), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoPause() {
                    String msg = StringDecoder.decryptString(new byte[]{}, 34) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 97), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdPaused();
                    }
                }

                public void onVideoResume() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 133) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 12), msg);
                }

                @Override
                public void onVideoCompleted() {
                    String msg = StringDecryptKt.decryptString(new byte[]{}, 202) + adInfo.getAdId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 232), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdComplete();
                    }
                }
            });
            // The video is started only after the MediaView is bound.
            nativeUnifiedADData.startVideo();
        }

    }

    /**
     * Maps the ad's app status code to download listener calls on the NativeAd. Status 4 reports
     * progress and then falls through, so it also reports completion. Status 8 reports completion
     * only, and status 1 reports a start. Other codes, a null ad or a missing listener cause no
     * call.
     */
    private void updateAppStatus(NativeUnifiedADData nativeUnifiedADData, NativeAd nativeAd) {
        if (nativeUnifiedADData == null) {
            return;
        }
        int appStatus = nativeUnifiedADData.getAppStatus();
        switch (appStatus) {
            case 4: {
                if (nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onProgress(nativeUnifiedADData.getProgress());
                }
                // falls through
            }

            case 8: {
                if (nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onDownloadComplete();
                }
                break;
            }

            case 1: {
                if (nativeAd != null && nativeAd.getDownloadListener() != null) {
                    nativeAd.getDownloadListener().onStart();
                }
                break;
            }
        }
    }

    public static void callSetupAdContainer(NativeAdManager manager, ViewGroup group, List list, NativeUnifiedADData nativeUnifiedADData, AdInfo adInfo, NativeAd nativeAd) {
        manager.setupAdContainer(group, list, nativeUnifiedADData, adInfo, nativeAd);
    }

    public static void callUpdateAppStatus(NativeAdManager manager, NativeUnifiedADData nativeUnifiedADData, NativeAd nativeAd) {
        manager.updateAppStatus(nativeUnifiedADData, nativeAd);
    }

    public static float getAspectRatio(NativeAdManager manager) {
        return manager.aspectRatio;
    }

    public static String getLogTag(NativeAdManager manager) {
        return manager.logTag;
    }

    /**
     * Returned raw, so callers put and remove NativeUnifiedADData values keyed by int ad id
     * without type checks.
     */
    public static SparseArray getAdCache(NativeAdManager manager) {
        return manager.adCache;
    }

    // Replaces the alpha of every pixel; alphaPercent is 0..100.
    public static Bitmap setBitmapAlpha(Bitmap bitmap, int alphaPercent) {
        // The stored comment's 0..100 range matters because values above about 842 overflow 8 bits
        // after the shift. For example, 100 gives alpha 255, 50 gives 127, and 1 gives 2.
        int pixelCount = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int alpha = alphaPercent * 255 / 100;
        for (int i = 0; i < pixelCount; i++) {
            // The colour bits are kept and only the top byte is replaced. With alpha 2, 0xFF336699
            // becomes 0x02336699.
            pixels[i] = alpha << 24 | pixels[i] & 0xffffff;
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }


    /**
     * Starts an asynchronous request for one ad. The result arrives in a new NativeAdLoadListener
     * bound to this manager and this AdInfo.
     */
    public void loadNativeAd(AdInfo adInfo) {

        // The slot code is the placement id given to the request.
        String adId = adInfo.getSlotCode();
        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 122) + adInfo.getSlotCode();

        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 144), logMsg);
        final NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(
                BannerManager.getPlugin().getApplication(),
                adId,
                new NativeAdLoadListener(this, adInfo));

        // Restricts returned video ads to durations between 5 and 60.
        nativeUnifiedAD.setMinVideoDuration(5);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.loadData(1);
    }


    public static float setAspectRatio(NativeAdManager manager, float ratio) {
        manager.aspectRatio = ratio;
        return ratio;
    }


    public void removeAd(AdInfo adInfo) {

        if (adInfo != null) {
            // A loss is reported only for bidding ads still in the cache. The price is randomised
            // around the ad's eCPM, as in AdBidCallback.onFail. The entry is then removed whether
            // or not a loss was sent.
            if (adInfo.isBidding() && this.adCache.get(adInfo.getAdId()) != null) {
                int randomInt = AdLoader.randomAround(this.adCache.get(adInfo.getAdId()).getECPM());
                this.adCache.get(adInfo.getAdId()).sendLossNotification(randomInt, 1, StringDecoder.decryptString(new byte[]{}, 92));
            }

            this.adCache.remove(adInfo.getAdId());
        }
    }

    /**
     * The key is the host that ReportQueue extracts from an ad's APK info URL. It counts as
     * installed only if ReportQueue.reportedKeys maps it to a non-empty package name and the
     * dispatcher manager's isEnabled returns true for that name.
     */
    public boolean isAppInstalled(String adId) {

        if (TextUtils.isEmpty(adId)) {
            return false;
        } else {
            if (ActionDispatcher.manager != null && ReportQueue.reportedKeys.containsKey(adId)) {
                String packageName = ReportQueue.reportedKeys.get(adId);
                LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 59), StringDecoder.decryptString(new byte[]{}, 139) + packageName);
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                } else {
                    Manager manager = ActionDispatcher.manager;
                    return manager != null ? manager.isEnabled(packageName) : false;

                }

            }
            // An unknown key, or a missing dispatcher manager, returns false.
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 236), StringDecoder.decryptString(new byte[]{}, 219));
            return false;


        }

    }

    /**
     * This acts only on cached ads. After setupAdContainer has removed the entry, or for an
     * unknown id, nothing is paused.
     */
    public void pauseVideo(AdInfo adInfo) {
        NativeUnifiedADData ad = adCache.get(adInfo.getAdId());
        if (ad != null) ad.pauseVideo();
    }


}
