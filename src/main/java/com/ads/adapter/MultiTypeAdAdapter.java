/*
 * Sends each ad request to one of several ad managers, chosen by the type string on the AdInfo.
 * loadAdSource passes a privacy map to the SDK's GlobalSetting and then starts the SDK with the
 * config token. init creates one manager per ad format. It must run before loadAD, clearTimeOutAd,
 * openAD or closeAD, because those methods call the manager fields directly. Each of those methods
 * compares the type against decoded constants in an if/else chain, and a type that matches no
 * branch does nothing. Splash requests and the fallback in openSplash go through shared singletons
 * instead of fields, and onBackPressed reads state flags from those singletons.
 */
package com.ads.adapter;

import android.app.Activity;

import com.lib.text.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.ConfigStore;
import ad.banner.BaseAdSource;
import ad.splash.BannerAdController;
import ad.splash.BaseDialogFragment;
import ad.splash.InterstitialAdManager;
import ad.splash.FullScreenInterstitialAdManager;
import ad.splash.NativeAdController;
import ad.splash.NativeAdManager;
import ad.splash.RewardVideoLoader;
import ad.splash.SdkInitializer;
import ad.splash.SplashAdManager;

public class MultiTypeAdAdapter extends BaseAdSource {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 163);
    /**
     * Decoded once when the class loads; getName decodes its own constant on each call instead of
     * returning this field.
     */
    private static final String adapterName = StringDecryptKt.decryptString(new byte[]{}, 148);
    /**
     * 广点通banner广告管理
     */
    private BannerAdController mGDTBannerAgent;
    /**
     * 广点通信息流广告管理
     */
    private NativeAdManager mGDTMsgNativeAgent;
    /**
     * 广点通个性化模板广告管理
     */
    private BaseDialogFragment mGDTNativeExpressAgent;
    /**
     * 广点通插屏广告管理
     */
    private InterstitialAdManager mGDTPlaqueAgent;
    /**
     * 广点通插屏视频广告管理
     */
    private FullScreenInterstitialAdManager mGDTPlaqueVideoAgent;
    /**
     * 广点通激励视频广告管理
     */
    private RewardVideoLoader mGDTVideoAgent;

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 157);
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        // The map holds a single entry set to false. It is handed to GlobalSetting before initSdk
        // so the SDK has this preference before it starts.
        Map<String, Boolean> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 94), false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 4), StringDecryptKt.decryptString(new byte[]{}, 66));

        // The token comes from the supplied ConfigStore, so a null configStore throws a
        // NullPointerException here.
        SdkInitializer.initSdk(configStore.getTokenValue());
    }

    @Override
    public boolean init(Activity activity) {
        // Base setup runs first. A repeated init replaces all six managers with new instances, and
        // the method returns true in every case.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoLoader();
        mGDTNativeExpressAgent = new BaseDialogFragment();
        mGDTMsgNativeAgent = new NativeAdManager();
        mGDTPlaqueAgent = new InterstitialAdManager();
        mGDTPlaqueVideoAgent = new FullScreenInterstitialAdManager();
        mGDTBannerAgent = new BannerAdController();
        return true;
    }

    @Override
    public void loadAD(AdInfo adInfo2) {
        // The type must not be null, because every branch calls equals on it.
        final String type = adInfo2.getType();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 235), StringDecryptKt.decryptString(new byte[]{}, 241)
                + type);
        // Two distinct type keys lead to the same manager here, as they do in the native and
        // reward branches below.
        if (type.equals(StringDecoder.decode(new byte[]{}, 21))
                || type.equals(StringDecryptKt.decryptString(new byte[]{}, 176))) {
            mGDTPlaqueVideoAgent.loadAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 215))) {
            mGDTBannerAgent.refresh(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 202))) {
            mGDTPlaqueAgent.loadAd(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 252))) {
            // Splash state lives in the SplashAdManager singleton, so it is shared beyond this
            // adapter instance.
            SplashAdManager.getInstance().preloadAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 126))
                || type.equals(StringDecryptKt.decryptString(new byte[]{}, 145))) {
            mGDTMsgNativeAgent.loadNativeAd(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 186))
                || type.equals(StringDecryptKt.decryptString(new byte[]{}, 224))) {
            mGDTVideoAgent.queueAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 114))) {
            mGDTNativeExpressAgent.loadAd(adInfo2);
        }
    }

    @Override
    public void clearTimeOutAd(AdInfo adInfo2) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 107));
        // Uses the same dispatch pattern as loadAD, but with its own keys and a different method
        // per manager. For example, decrypt key 224 goes to the reward loader in loadAD but to the
        // full-screen interstitial manager here.
        final String type = adInfo2.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 164))) {
            mGDTBannerAgent.show(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 249))) {
            mGDTPlaqueAgent.reloadAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 125))) {
            SplashAdManager.getInstance().requestAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 9))) {
            mGDTMsgNativeAgent.removeAd(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 30))) {
            mGDTVideoAgent.cacheAd(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 168))) {
            mGDTNativeExpressAgent.releaseAd(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 224))) {
            mGDTPlaqueVideoAgent.notifyLoss(adInfo2);
        }
    }

    @Override
    public void openSplash(String channel, String codeId, String appId, String orderId) {
        // orderId must not be null. Only the single decoded value selects the splash singleton.
        // Any other order id passes the same channel, codeId and appId to the NativeAdController
        // singleton.
        if (orderId.equals(StringDecoder.decode(new byte[]{}, 34))) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 232), StringDecryptKt.decryptString(new byte[]{}, 227));
            SplashAdManager.getInstance().show(channel, codeId, appId);
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 32));
            NativeAdController.getInstance().loadAd(channel, codeId, appId);
        }
    }

    @Override
    public void openAD(AdInfo adInfo2, ActivityViewHost activityViewHost) {
        final String type = adInfo2.getType();
        byte[] prefixBytes = new byte[]{};
        // The log line joins the type and the ad id, separated by two decoded fragments.
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 25), StringDecryptKt.decryptString(prefixBytes, 6) + type + StringDecryptKt.decryptString(new byte[]{}, 85) + adInfo2.getAdId());
        // Only five managers are reachable here. The two native managers have no show branch, so
        // their types pass through with no effect.
        if (type.equals(StringDecoder.decode(new byte[]{}, 131))
                || type.equals(StringDecoder.decode(new byte[]{}, 39))) {
            mGDTPlaqueVideoAgent.showAdWithContext(adInfo2, activityViewHost);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 0))) {
            mGDTBannerAgent.showInto(adInfo2, activityViewHost);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 154))) {
            mGDTPlaqueAgent.showAd(adInfo2, activityViewHost);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 210))) {
            SplashAdManager.getInstance().showLoadedAd(adInfo2, activityViewHost);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 244))
                || type.equals(StringDecoder.decode(new byte[]{}, 206))) {
            mGDTVideoAgent.showAd(adInfo2, activityViewHost);
        }
    }

    @Override
    public void closeAD(AdInfo adInfo2) {
        final String type = adInfo2.getType();
        // The message is built before dispatch, so every close gets logged, including types with
        // no branch.
        final String message = StringDecryptKt.decryptString(new byte[]{}, 182) + type + StringDecoder.decode(new byte[]{}, 205) + adInfo2.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 26), message);
        // Covers splash, banner, both interstitial managers and the feed native manager. The
        // reward loader and the template manager are never reached from this method.
        if (type.equals(StringDecoder.decode(new byte[]{}, 173))) {
            SplashAdManager.getInstance().closeAd(adInfo2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 237))) {
            mGDTBannerAgent.destroyBanner(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 52))) {
            mGDTPlaqueVideoAgent.release(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 138))) {
            mGDTMsgNativeAgent.pauseVideo(adInfo2);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 89))) {
            mGDTPlaqueAgent.closeAd(adInfo2);
        }

    }

    /**
     * The base-class hook is overridden with an empty body, so calls do nothing.
     */
    @Override
    public void checkAD(AdInfo adInfo2) {
    }


    @Override
    public boolean onBackPressed() {
        // Returns true if the splash singleton reports an ad shown or the native controller
        // reports it is loading. Because |= is not short-circuit, both getInstance calls always
        // run.
        boolean showing;
        showing = SplashAdManager.getInstance().adShown;
        showing |= NativeAdController.getInstance().loading;
        return showing;
    }
}
