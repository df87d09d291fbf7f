/*
 * Shows a full-screen CSJ splash ad over the current activity and tears it down afterwards.
 * showSplash mounts or reuses the splash layout, adds a default placeholder view, initialises the
 * SDK and calls requestSplashAd. The SDK callbacks then swap the rendered ad view into
 * splashContainer, report load, render, show and click events against slotId, and end in
 * dismissSplash on failure or close. The instance shares splashRoot, splashContainer and the flags
 * across these callbacks, so one request at a time is assumed.
 */
package app.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaneto.HeadlineAdapter;
import com.text.codec.StringDecoder;
import com.xxz.mfztfd.R;

import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import app.util.ThreadUtils;
import ad.banner.AdInfo;
import ad.banner.BannerManager;

public class SplashAdManager {
    /**
     * Assigned by the constructor, so any new SplashAdManager() replaces the shared instance.
     */
    public static SplashAdManager instance;
    public AdInfo splashAd = null;
    public RelativeLayout splashRoot = null;
    public FrameLayout splashContainer;
    public String slotId = "";
    /**
     * Read by dismissSplash to decide whether splashAd.onClose() runs before destroy().
     */
    public boolean splashShown = false; // Splash 是否实际展示过
    public boolean splashLoading;             // Splash 正在加载中

    public SplashAdManager() {
        instance = this;
    }

    /**
     * Works because the constructor stores itself in instance; the created object is not kept
     * otherwise.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * Runs on the main thread because it removes views and may be called from SDK callbacks. It
     * detaches splashRoot from whatever parent holds it, clears the flags, and closes the AdInfo
     * only if it was actually shown.
     */
    public void dismissSplash(){
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (splashRoot != null) {
                    ViewGroup parent = (ViewGroup) splashRoot.getParent();
                    if (parent != null){
                        parent.removeView(splashRoot);
                    }
                    // Nulling the root makes a late onSplashRenderSuccess skip attaching the ad
                    // view to a dismissed layout.
                    splashRoot = null;
                }
                splashLoading = false;
                if (splashAd != null) {
                    if (splashShown) {
                        splashAd.onClose();
                    }
                    splashAd.destroy();
                }
                splashShown = false;
            }
        });
    }

    /**
     * 显示原生开屏广告：在当前 Activity 上挂载开屏布局并请求广告。
     */
    public void showSplash(String codeId, String appId, String appName) {
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 98) +codeId + StringDecoder.decrypt(new byte[]{}, 239) + appId + StringDecryptKt.decryptString(new byte[]{}, 13) + appName);
        // Kept so every later event report in the callbacks is tagged with this code id.
        slotId = codeId;
        // Reset so a show flag left over from an earlier splash does not trigger onClose for this
        // one.
        splashShown = false;
        Activity activity = AdSdkController.getInstance().getCurrentActivity();
        // Reuses a splash layout already present in the activity; only when none exists is one
        // inflated and added full-size to the plugin container.
        splashRoot = activity.findViewById(R.id.f9u);
        if (splashRoot == null) {
            splashRoot = (RelativeLayout) View.inflate(AdSdkController.getInstance().getCurrentActivity(), R.layout.j6y, null);
            ViewGroup container = BannerManager.getPlugin().getContainer(StringDecoder.decrypt(new byte[]{}, 163));
            container.addView(splashRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        splashContainer = splashRoot.findViewById(R.id.dwe);
        // The default splash view acts as a placeholder until the ad renders; render success
        // clears the container before adding the ad.
        View splashView = SplashConfig.getInstance().createSplashViewDefault(AdSdkController.getInstance().getCurrentActivity(), false);
        if (splashView!=null) {
            splashContainer.addView(splashView);
        }
        splashContainer.setVisibility(View.VISIBLE);
        // An empty listener still consumes taps, so they do not reach views beneath the overlay.
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，避免穿透到下层视图
            }
        });
        splashRoot.setVisibility(View.VISIBLE);
        // The SDK is initialised with appId before the request that uses TTAdSdk.getAdManager().
        TTAdInitializer.getInstance().initSdk(appId);
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 12));
        requestSplashAd(codeId,AdSdkController.getInstance().getCurrentActivity());
    }

    /**
     * 加载开屏广告，并将 SplashView 展示到原页面中。
     */
    public final void requestSplashAd(String codeId, Activity activity) {
        DisplayUtils.getDensityWidth(BannerManager.getPlugin().getApplication());
        // Height includes the navigation bar; the accepted image height adds 100 px, so a 1080 by
        // 2400 screen requests 1080 by 2500.
        int screenWidthPx = DisplayUtils.getDisplayWidth(BannerManager.getPlugin().getApplication());
        int screenHeightPx=DisplayUtils.getScreenHeightWithNav(BannerManager.getPlugin().getApplication());
        DisplayUtils.pxToDp(BannerManager.getPlugin().getApplication(),screenHeightPx);
        AdSlot question = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(screenWidthPx, screenHeightPx + 100)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .build();
        LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 45));
        // The final argument, 5000, is the load timeout handed to the SDK; on timeout or error,
        // onSplashLoadFail runs.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(question, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Only logs; the view is attached later, in onSplashRenderSuccess.
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 201));
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 245) + csjAdError.getCode() + StringDecryptKt.decryptString(new byte[]{}, 251) + csjAdError.getMsg());
                // Events are reported only while splashAd is null; the same guard is used for
                // render events.
                if (splashAd==null) {
                    AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 186), AdInfo.AdEventType.LOAD_FAIL, slotId);
                }
                // Any load failure removes the overlay so the placeholder does not stay on screen.
                dismissSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 195) + csjSplashAd.getInteractionType());
                if (splashAd==null) {
                    AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 213), AdInfo.AdEventType.RENDER_SUCCESS, slotId);
                }
                // A null splashRoot means dismissSplash already ran, so the ad view is not
                // attached.
                if (csjSplashAd != null && splashRoot!=null) {
                    View view = csjSplashAd.getSplashView();
                    // Drops the placeholder so only the rendered ad view remains.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);
                    // SplashView 的展示、点击、关闭监听
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 220));
                            // From here on, dismissSplash will call onClose before destroy.
                            splashShown = true; // 标记为实际展示过
                            AdInfo.reportEvent(StringDecoder.decrypt(new byte[]{}, 234), AdInfo.AdEventType.SHOW,slotId);
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 116));
                            AdInfo.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 57), AdInfo.AdEventType.CLICK, slotId);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 192));
                            // Closing the ad, whatever the close type i, goes through the same
                            // teardown as a failure.
                            dismissSplash();
                        }
                    });
                } else {
                    // Appends two booleans, ad null then root null, so "falsetrue" means the root
                    // was already gone.
                    LogUtil.logDebug(HeadlineAdapter.TAG,StringDecoder.decrypt(new byte[]{}, 109) + (csjSplashAd == null) + (splashRoot == null));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogUtil.logDebug(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 96) + csjAdError.getMsg() + StringDecoder.decrypt(new byte[]{}, 121) + csjAdError.getCode());
                if (splashAd==null) {
                    AdInfo.reportEvent(StringDecoder.decrypt(new byte[]{}, 212), AdInfo.AdEventType.LOAD_FAIL, slotId);
                }
                // A render failure ends the splash the same way a load failure does.
                dismissSplash();
            }
        },5000);
    }
}
