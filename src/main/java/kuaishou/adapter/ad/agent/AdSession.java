package kuaishou.adapter.ad.agent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.HashMap;
import java.util.Map;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;

/** The Kuaishou splash agent: splash slots of the ad box, and the launch splash the adapter opens by id. */
public class AdSession {
    private static final AdSession INSTANCE = new AdSession();
    private final Map<Object, KsSplashScreenAd> loaded = new HashMap<>();

    public static AdSession getInstance() {
        return INSTANCE;
    }

    public void loadAd(final AdInfo ad) {
        KsScene scene = AgentSupport.scene(ad);
        KsLoadManager loader = scene == null ? null : AgentSupport.loader(ad);
        if (loader == null) return;
        loader.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                AgentSupport.loadFailed(ad, code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splash) {
                if (splash == null) {
                    ad.onLoadFailed("", "");
                    return;
                }
                loaded.put(ad.getId(), splash);
                ad.markLoaded();
            }
        });
    }

    public void open(final AdInfo ad, ActivityViewHost host) {
        KsSplashScreenAd splash = loaded.remove(ad.getId());
        if (splash == null || host == null || host.getActivity() == null) {
            ad.onShowFailed("", "");
            return;
        }
        final ViewGroup content = host.getActivity().findViewById(android.R.id.content);
        final View[] shown = new View[1];
        shown[0] = splash.getView(host.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override public void onAdClicked() { ad.onClick(); }
            @Override public void onAdShowError(int code, String msg) { remove(content, shown[0]); ad.onShowFailed(String.valueOf(code), msg); }
            @Override public void onAdShowEnd() { remove(content, shown[0]); ad.onClose(); }
            @Override public void onAdShowStart() { ad.markShown(); }
            @Override public void onSkippedAd() { remove(content, shown[0]); ad.onClose(); }
        });
        if (shown[0] == null || content == null) {
            ad.onShowFailed("", "");
            return;
        }
        content.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The launch splash: starts the SDK with the app id if needed, then shows the slot's splash over the current activity. */
    public void showSplash(String posId, String appId, String posKey) {
        final Activity activity = AdSdkController.getInstance().getCurrentActivity();
        if (activity == null) return;
        SdkHelper.initSdk(activity.getApplication(), appId);
        final com.kwad.sdk.api.KsLoadManager loader = com.kwad.sdk.api.KsAdSDK.getLoadManager();
        final KsScene scene;
        try {
            scene = new KsScene.Builder(Long.parseLong(posId.trim())).build();
        } catch (RuntimeException e) {
            LogUtil.logDebug(AgentSupport.TAG, posId);
            return;
        }
        if (loader == null) return;
        loader.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.logDebug(AgentSupport.TAG, code + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splash) {
                final ViewGroup content = activity.findViewById(android.R.id.content);
                if (splash == null || content == null) return;
                final View[] shown = new View[1];
                shown[0] = splash.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override public void onAdClicked() { }
                    @Override public void onAdShowError(int code, String msg) { remove(content, shown[0]); }
                    @Override public void onAdShowEnd() { remove(content, shown[0]); }
                    @Override public void onAdShowStart() { }
                    @Override public void onSkippedAd() { remove(content, shown[0]); }
                });
                if (shown[0] != null) content.addView(shown[0]);
            }
        });
    }

    public void clearTimeOut(AdInfo ad) {
        loaded.remove(ad.getId());
    }

    private static void remove(ViewGroup parent, View view) {
        if (parent != null && view != null) parent.removeView(view);
    }
}
