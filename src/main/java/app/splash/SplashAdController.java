/*
 * Shows a full-screen splash ad built from a single native feed ad, with a countdown that ends the
 * splash on its own. In requestAd, setupView first inflates and attaches the splash layout and
 * starts a hidden countdown. The ids are then checked, the SDK is initialised and loadAd asks for
 * one feed ad. On success, loadImageForAd fetches the ad's first image, and showAdImage displays
 * it and registers the ad's show and click callbacks. handleAdReady skips loading and displays an
 * ad and bitmap it is given. Every ending path goes through notifyResult, which informs
 * adCallback, or reports a static event when it is null, and then release detaches the view.
 * rootLayout is the shared "splash on screen" marker that gates setupView.
 */
package app.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.widget.CountDownView;
import com.text.codec.StringDecoder;
import com.app.main.R;
import com.quaneto.HeadlineAdapter;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils;
import app.util.LogUtil;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;

import java.util.List;

/**
 * The constructor stores each new object in the static instance field, so the most recently
 * created controller is the one every caller of getInstance receives.
 */
public class SplashAdController {

    /**
     * Non-null while a splash is attached; setupView refuses to build a second one until release
     * sets this back to null.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout adContainer;
    public ImageView skipImage;
    public ImageView dislikeImage;
    public ImageView fullImage;
    /**
     * Its finish ends the splash as a success, and tapping it ends the splash with the current
     * adRequested value.
     */
    public CountDownView countDownView = null;
    /**
     * Slot id recorded by loadAd, used as the code id in static reports when adCallback is null.
     */
    public String codeId;
    public ImageView adImage;
    /**
     * Set by setupView from the host activity; it picks the requested image size in loadAd and the
     * layout branch in showAdImage.
     */
    public boolean portrait;
    public ImageView portraitBadge;
    public ImageView appIcon;
    public TextView appNameText;
    /**
     * When null, each event is sent through AdInfo.report instead of a callback method;
     * handleAdReady sets it.
     */
    public AdInfo adCallback = null;
    /**
     * Reset to false by release; setupListener's tap handler passes it to notifyResult as the
     * success flag.
     */
    public boolean adRequested = false;
    public static SplashAdController instance;

    public SplashAdController() {
        instance = this;
    }

    /**
     * The constructor's side effect fills instance, so the new object is not assigned here.
     */
    public static SplashAdController getInstance() {
        if (instance == null) {
            new SplashAdController();
        }
        return instance;
    }

    /**
     * Does nothing when setupView returns false, meaning a splash is already attached. The view is
     * built before the ids are checked and the ad is loaded, so the countdown is already running
     * while the request is in flight.
     */
    public void requestAd(String slotIdValue, String appIdValue, String extra) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 52), StringDecryptKt.decryptString(new byte[]{}, 169));
        if (setupView(AdSdkController.getInstance().getCurrentActivity(), null)) {
            adRequested = true;
            LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 92) + appIdValue + StringDecoder.decode(new byte[]{}, 68) + slotIdValue);
            // By the time this branch runs, validateIds has already ended the splash through
            // notifyResult(false).
            if (!validateIds(slotIdValue, appIdValue)) {
                if (adCallback != null) {
                    adCallback.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 200));
                    adCallback.onClose();
                }
                return;
            }
            // The SDK is initialised with the app id before loadAd asks it for an ad native.
            TTAdInitializer.getInstance().initSdk(appIdValue);
            loadAd(AdSdkController.getInstance().getCurrentActivity(), slotIdValue);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either id missing ends the splash as a
     * failure and returns false.
     */
    public final boolean validateIds(String slotIdValue, String appIdValue) {
        String appId = appIdValue;
        String slotId = slotIdValue;
        if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(appId)) {
            notifyResult(false);
            return false;
        }
        return true;
    }

    /**
     * Single exit for a splash. A true result marks the ad shown and a false one reports a load
     * failure with empty code and message; onClose follows in both cases. Without a callback, only
     * a FINISH event is reported. release always runs last, so the view is gone afterwards.
     */
    public final void notifyResult(boolean success) {
        if (adCallback != null) {
            if (success) {
                adCallback.markShown();
            } else {
                adCallback.onLoadFailed("", "");
            }
            adCallback.onClose();
        } else {
            AdInfo.report(StringDecoder.decode(new byte[]{}, 80), AdInfo.AdEventType.FINISH, codeId);
        }
        release();
    }

    /**
     * Requests exactly one feed ad with deep-link support. The accepted image size follows
     * orientation: 1080x1920 in portrait, 1920x1080 otherwise. codeId is stored before the
     * asynchronous load so later reports carry this slot.
     */
    public final void loadAd(Activity activity, String slotIdValue) {
        Activity hostActivity = activity;
        String slotId = slotIdValue;
        AdSlot.Builder imageAcceptedSize = new AdSlot.Builder().setCodeId(slotId).setSupportDeepLink(true);
        if (portrait) {
            imageAcceptedSize.setImageAcceptedSize(1080, 1920);
        } else {
            imageAcceptedSize.setImageAcceptedSize(1920, 1080);
        }
        AdSlot build = imageAcceptedSize.setAdCount(1).build();
        codeId = slotId;
        TTAdSdk.getAdManager().createAdNative(hostActivity).loadFeedAd(build, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 124) + message);
                // An SDK load error ends the splash as a failure.
                SplashAdController.forwardLoadResult(SplashAdController.this, false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                List<TTFeedAd> ads = list;
                // LOADED is reported before the list is checked, so an empty result is still
                // reported as loaded.
                AdInfo.report(StringDecoder.decode(new byte[]{}, 221), AdInfo.AdEventType.LOADED, slotId);
                // A null list, an empty list or a null first entry all end the splash as a
                // failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 133));
                    SplashAdController.forwardLoadResult(SplashAdController.this, false);
                    return;
                }
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 22));
                TTNativeAd tTNativeAd = (TTNativeAd) ads.get(0);
                // Only an ad whose first image has a URL goes on to image loading. Otherwise
                // nothing more happens here, and the splash ends when the countdown finishes or is
                // tapped.
                if (tTNativeAd.getImageList() != null && tTNativeAd.getImageList().size() > 0 && (tTNativeAd.getImageList().get(0)).getImageUrl() != null) {
                    SplashAdController.forwardRenderAd(SplashAdController.this, hostActivity, (TTNativeAd) ads.get(0));
                    if (SplashAdController.getAdCallback(SplashAdController.this) == null) {
                        // The RENDER report is only made when no callback is set.
                        AdInfo.report(StringDecryptKt.decryptString(new byte[]{}, 1), AdInfo.AdEventType.RENDER, slotId);
                    }
                }
            }
        });
    }

    /**
     * Loads the first image's URL through the shared bitmap cache. A loaded bitmap goes to
     * showAdImage, and a failure ends the splash as unsuccessful.
     */
    public final void loadImageForAd(Activity activity, TTNativeAd tTNativeAd) {
        LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 168));
        BitmapCache.getShared().load(activity, (tTNativeAd.getImageList().get(0)).getImageUrl(), new BitmapCache.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                SplashAdController.forwardShowImage(SplashAdController.this, activity, tTNativeAd, bitmap);
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 66));
            }

            @Override
            public void onLoadFail(String url, String error) {
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 204));
                SplashAdController.forwardLoadResult(SplashAdController.this, false);
            }
        });
    }

    /**
     * Reached from the ad's onAdShow. It marks the ad shown, or reports SHOW with codeId, but does
     * not end the splash; adRequested is set again.
     */
    public final void notifyAdSuccess(AdInfo adInfo2) {
        AdInfo adCallback2 = adInfo2;
        LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 141));
        adRequested = true;
        if (adCallback2 != null) {
            adCallback2.markShown();
        } else {
            AdInfo.report(StringDecoder.decode(new byte[]{}, 88), AdInfo.AdEventType.SHOW, codeId);
        }
    }

    /**
     * Reached from the ad's click callbacks. It forwards a click to onClick, or reports CLICK with
     * codeId, and leaves the splash on screen.
     */
    public final void notifyAdClosed(AdInfo adInfo2) {
        AdInfo adCallback2 = adInfo2;
        LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 173));
        if (adCallback2 != null) {
            adCallback2.onClick();
        } else {
            AdInfo.report(StringDecoder.decode(new byte[]{}, 252), AdInfo.AdEventType.CLICK, codeId);
        }
    }

    /**
     * Returns false without side effects while rootLayout is set. A given view host receives the
     * inflated layout; otherwise it is added full-size to the banner plugin's container. The
     * default splash view fills adContainer as a placeholder until showAdImage hides it.
     */
    public final boolean setupView(Activity activity, ActivityViewHost activityViewHost) {
        Activity host = activity;
        ActivityViewHost viewHost = activityViewHost;
        if (rootLayout != null) {
            return false;
        }
        // Read here so that loadAd and showAdImage see the orientation of this splash.
        portrait = DensityUtils.AdCleaner.isPortrait(host);
        rootLayout = (RelativeLayout) host.getLayoutInflater().inflate(R.layout.splash_ad, null);
        if (viewHost != null) {
            viewHost.onViewEvent(rootLayout, StringDecoder.decode(new byte[]{}, 104));
        } else {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
            BannerManager.getPlugin().getContainer(StringDecryptKt.decryptString(new byte[]{}, 186)).addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        adContainer = (RelativeLayout) rootLayout.findViewById(R.id.splash_container);
        View createSplashViewDefault = SplashConfig.getInstance().createSplashViewDefault(AdSdkController.getInstance().getCurrentActivity(), false);
        StringBuilder sb = new StringBuilder();
        LogUtil.logDebug(HeadlineAdapter.TAG, sb.append(StringDecoder.decode(new byte[]{}, 176)).append(this.rootLayout == null).append(StringDecoder.decode(new byte[]{}, 119)).append(createSplashViewDefault == null).toString());
        adContainer.addView(createSplashViewDefault);
        skipImage = (ImageView) rootLayout.findViewById(R.id.skip_image);
        dislikeImage = (ImageView) rootLayout.findViewById(R.id.dislike_image);
        countDownView = (CountDownView) rootLayout.findViewById(R.id.count_down_view);
        fullImage = (ImageView) rootLayout.findViewById(R.id.full_image);
        adImage = (ImageView) rootLayout.findViewById(R.id.ad_image);
        portraitBadge = (ImageView) rootLayout.findViewById(R.id.portrait_badge);
        appIcon = (ImageView) rootLayout.findViewById(R.id.app_icon);
        appNameText = (TextView) rootLayout.findViewById(R.id.app_name_text);
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onTick() {
                LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 86));
            }

            @Override
            public void onFinish() {
                LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 146));
                // The countdown running out is treated as a successful splash.
                SplashAdController.forwardLoadResult(SplashAdController.this, true);
            }
        });
        setupSkipListener();
        // The countdown runs while the ad loads, so the splash ends even if no ad arrives;
        // showAdImage calls start again once an image is shown.
        countDownView.start();
        countDownView.bringToFront();
        // 4 is View.INVISIBLE: the controls keep their layout space and stay hidden until
        // showAdImage sets them to visible.
        countDownView.setVisibility(4);
        dislikeImage.setVisibility(4);
        skipImage.setVisibility(4);
        return true;
    }

    /**
     * Tapping the countdown ends the splash, with adRequested as the success flag.
     */
    public final void setupSkipListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashAdController.forwardLoadResult(SplashAdController.this, adRequested);
            }
        });
    }

    /**
     * Does nothing if rootLayout is null, for example when the countdown ended before the image
     * arrived. A landscape screen or a taller-than-wide bitmap fills fullImage; a wide bitmap on a
     * portrait screen takes the centred branch.
     */
    public final void showAdImage(Activity activity, TTNativeAd tTNativeAd, Bitmap bitmap) {
        Bitmap adImage2 = bitmap;
        if (rootLayout != null) {
            countDownView.start();
            countDownView.bringToFront();
            if (!portrait || adImage2.getHeight() > adImage2.getWidth()) {
                fullImage.setImageBitmap(adImage2);
            } else {
                // Wide image on a portrait screen: centre it and show the app's icon and name
                rootLayout.setBackgroundResource(R.drawable.splash_background);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Width is 90% of the screen, and height keeps the bitmap's aspect ratio: for
                // widthPixels 1080, the width is 972, and a 1200x600 bitmap becomes 972 by
                // 600*972/1200 = 486.
                int screenWidth = (9 * displayMetrics.widthPixels) / 10;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (adImage2.getHeight() * screenWidth) / adImage2.getWidth());
                // 13 is RelativeLayout.CENTER_IN_PARENT.
                layoutParams.addRule(13);
                adImage.setLayoutParams(layoutParams);
                adImage.setImageBitmap(adImage2);
                // 0 is View.VISIBLE.
                portraitBadge.setVisibility(0);
                appIcon.setImageBitmap(getAppIconBitmap(activity));
                appNameText.setText(getAppName(activity));
            }
            // Hides the placeholder splash view and reveals the dislike, skip and countdown
            // controls that setupView hid.
            adContainer.setVisibility(4);
            dislikeImage.setVisibility(0);
            skipImage.setVisibility(0);
            countDownView.setVisibility(0);
            // rootLayout is passed both as the container and as the clickable view, so the ad's
            // show and click callbacks are tied to the whole splash layout.
            tTNativeAd.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                    SplashAdController.forwardAdClick(SplashAdController.this, SplashAdController.getAdCallback(SplashAdController.this));
                }

                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    SplashAdController.forwardAdShow(SplashAdController.this, SplashAdController.getAdCallback(SplashAdController.this));
                    LogUtil.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 222));
                }

                @Override
                public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                    SplashAdController.forwardAdClick(SplashAdController.this, SplashAdController.getAdCallback(SplashAdController.this));
                }
            });
        }
    }

    /**
     * Returns the label the PackageManager gives for this app's own package.
     */
    public final String getAppName(Activity activity) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * Adaptive icons (API 26+) have no backing bitmap, so they are drawn at their intrinsic size
     * onto a new ARGB_8888 canvas; for example, a 192x192 icon gives a 192x192 bitmap. Any other
     * icon is cast to BitmapDrawable and its bitmap is returned.
     */
    public final Bitmap getAppIconBitmap(Activity activity) {
        Activity activity2 = activity;
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity2.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity2.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
        if (Build.VERSION.SDK_INT >= 26 && (applicationIcon instanceof AdaptiveIconDrawable)) {
            Bitmap createBitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            applicationIcon.draw(canvas);
            return createBitmap;
        }
        return ((BitmapDrawable) applicationIcon).getBitmap();
    }

    /**
     * Detaches the layout and cancels the countdown, so its finish cannot end the splash again.
     * Clearing rootLayout lets the next setupView build a fresh splash.
     */
    public void release() {
        adRequested = false;
        DensityUtils.AdCleaner.removeFromParent(rootLayout);
        if (countDownView != null) {
            countDownView.cancel();
        }
        rootLayout = null;
    }

    /**
     * Static forwarders called from the anonymous listeners; each passes its arguments to the
     * matching instance method.
     */
    public static AdInfo getAdCallback(SplashAdController splashAdController) {
        return splashAdController.adCallback;
    }

    public static void forwardRenderAd(SplashAdController splashAdController, Activity activity, TTNativeAd tTNativeAd) {
        splashAdController.loadImageForAd(activity, tTNativeAd);
    }

    public static void forwardShowImage(SplashAdController splashAdController, Activity activity, TTNativeAd tTNativeAd, Bitmap bitmap) {
        splashAdController.showAdImage(activity, tTNativeAd, bitmap);
    }

    /**
     * Routes a click to notifyAdClosed, which reports it as a click.
     */
    public static void forwardAdClick(SplashAdController splashAdController, AdInfo adInfo2) {
        splashAdController.notifyAdClosed(adInfo2);
    }

    /**
     * Routes to notifyResult, which ends and releases the splash.
     */
    public static void forwardLoadResult(SplashAdController splashAdController, boolean success) {
        splashAdController.notifyResult(success);
    }

    public static void forwardAdShow(SplashAdController splashAdController, AdInfo adInfo2) {
        splashAdController.notifyAdSuccess(adInfo2);
    }

    /**
     * Displays an ad whose bitmap is already loaded, skipping loadAd. If a splash is already
     * attached, the given callback gets a load failure and a close instead, so callback must not
     * be null on that path.
     */
    public void handleAdReady(ActivityViewHost host, TTNativeAd nativeAd2, AdInfo callback2, Bitmap imageBitmap) {
        TTNativeAd nativeAd = nativeAd2;
        AdInfo callback = callback2;
        Bitmap image = imageBitmap;
        Activity activity = AdSdkController.getInstance().getCurrentActivity();
        if (setupView(activity, host)) {
            adRequested = true;
            adCallback = callback;
            showAdImage(AdSdkController.getInstance().getCurrentActivity(), nativeAd, image);
            return;
        }
        callback.onLoadFailed("", StringDecoder.decode(new byte[]{}, 135));
        callback.onClose();
    }
}
