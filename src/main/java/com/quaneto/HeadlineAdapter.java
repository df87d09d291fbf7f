/*
 * Routes ad requests from a shared ad framework to one set of per-format ad controllers, picked by
 * the string type carried in each AdInfo. init builds the controllers, loadAdSource starts the SDK
 * with the config token, and loadAD, openAD, closeAD and clearTimeOutAd each turn adInfo.getType()
 * into a small index and call one controller for it. Each of these methods numbers the types its
 * own way, so the same index means different types in different methods. Splash ads go through the
 * SplashAdHelper, SplashAdController and SplashAdManager singletons rather than instance fields,
 * and onBackPressed reads their flags.
 */
package com.quaneto;

import android.app.Activity;
import android.content.SharedPreferences;

import com.baidu.mobads.sdk.internal.Inspent;
import com.adsource.identity.DeviceInfo;
import com.l.y.StringDecoder;

import app.splash.AdView;
import app.splash.ExpressFeedLoader;
import app.splash.FeedAdLoader;
import app.splash.FullScreenAdManager;
import app.splash.NativeAdLoader;
import app.splash.NativeExpressAdController;
import app.splash.RewardVideoLoader;
import app.splash.SplashAdController;
import app.splash.SplashAdHelper;
import app.splash.SplashAdManager;
import app.splash.TTAdInitializer;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BaseAdSource;
import ad.banner.ConfigStore;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

/**
 * Adapter registered with the BaseAdSource framework; every controller field below is null until
 * init runs, so init must be called before any load, open, close or timeout call.
 */
public class HeadlineAdapter extends BaseAdSource {
    /**
     * Log tag passed to every LogUtil.logDebug call in this class.
     */
    public static String TAG = "ad-headline";
    /**
     * Set once when the class loads, from StringDecryptKt.decryptString with key 50.
     */
    public static final String adapterName = StringDecryptKt.decryptString(new byte[]{}, 50);
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    /**
     * Controller for reward video ads: loadAD index 8 loads, openAD index 9 shows, closeAD index 9
     * removes the loaded ad, and clearTimeOutAd index 4 reports a loss.
     */
    private RewardVideoLoader mHeadlineVideo;
    private FeedAdLoader mHeadlineMsgNative;
    private FullScreenAdManager mHeadlinePlaqueVideo;
    /**
     * A single native loader serves five dispatch slots: loadAD 0 and 2, openAD 1, 3 and 6, and
     * closeAD 1, 3 and 6, each calling a different method on it.
     */
    private NativeAdLoader mHeadlineNative;
    private NativeExpressAdController headlineMsgModel;
    private ExpressFeedLoader headlineDraw;
    private AdView headlineBanner;

    /**
     * Creates a new instance of every controller, so calling init again drops any ad state held by
     * the earlier ones, then lets the base class finish setup and reports success.
     */
    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenAdManager();
        mHeadlineNative = new NativeAdLoader();
        headlineMsgModel = new NativeExpressAdController();
        headlineDraw = new ExpressFeedLoader();
        headlineBanner = new AdView();
        // Runs after the fields are set, so anything the base init triggers already sees the
        // controllers in place.
        super.init(activity);
        return true;
    }

    /**
     * Returns the string from StringDecoder.decode with key 203, computed on each call.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 203);
    }

    /**
     * Logs the cached device id with a decoded prefix, then passes the config token to the
     * TTAdInitializer singleton, which starts the SDK that the loaders below rely on.
     */
    @Override
    public void loadAdSource(ConfigStore configSource) {
        LogUtil.logDebug(TAG,StringDecoder.decode(new byte[]{}, 29) + DeviceInfo.getCachedDeviceId());
        TTAdInitializer.getInstance().initSdk(configSource.getTokenValue());
    }

    /**
     * Empty override: checking an ad does nothing for this source.
     */
    @Override
    public void checkAD(AdInfo adInfo) {
    }

    /**
     * Passes a timed-out ad to the controller for its type so that controller can drop it; types
     * with no match are ignored.
     */
    @Override
    public void clearTimeOutAd(AdInfo adInfo) {
        String advertType = adInfo.getType();
        // 先按类型的哈希值与解码后的名称匹配出序号，再分发给对应的广告控制器
        int index;
        // Two-step match: the hash of the type string selects a case, and an equals against the
        // name for that case confirms it. For example, a type with hash 108417 that equals the
        // decryptString result for key 200 gets index 3.
        switch (advertType.hashCode()) {
            case -1396342996:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 43)) ? 0 : -1;
                break;
            case -985760068:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 11)) ? 1 : -1;
                break;
            case -895866265:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 227)) ? 2 : -1;
                break;
            case 108417:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 200)) ? 3 : -1;
                break;
            case 112202875:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 251)) ? 4 : -1;
                break;
            case 115328330:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 223)) ? 5 : -1;
                break;
            case 433879839:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 66)) ? 6 : -1;
                break;
            // A type whose hash fits none of the cases above is checked here against each name in
            // the same order as the cases, so it can still get an index; no match leaves -1.
            default:
                index = -1;
                // hidden names hash unlike the real ones, so they all land here: matched by name
                if (advertType.equals(StringDecoder.decode(new byte[]{}, 43))) index = 0;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 11))) index = 1;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 227))) index = 2;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 200))) index = 3;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 251))) index = 4;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 223))) index = 5;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 66))) index = 6;
                break;
        }
        // Indexes 1 and 6 share the full-screen controller, and index 2 goes to the splash
        // singleton rather than an instance field.
        switch (index) {
            case 0:
                headlineBanner.clearTimeOutAd(adInfo);
                break;
            case 1:
            case 6:
                mHeadlinePlaqueVideo.clearTimeOutAd(adInfo);
                break;
            case 2:
                SplashAdHelper.getInstance().clearTimeOutAd(adInfo);
                break;
            case 3:
                mHeadlineMsgNative.clearTimeOutAd(adInfo);
                break;
            // Reward video reports a loss for the ad instead of clearing it like the other
            // formats.
            case 4:
                mHeadlineVideo.reportAdLoss(adInfo);
                break;
            case 5:
                headlineMsgModel.clearTimeOutAd(adInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Loads one ad by type: it records the ad style, logs type, slot and params, maps the type to
     * an index from 0 to 11, and starts that controller's load.
     */
    @Override
    public void loadAD(AdInfo adInfo) {
        //adInfo.getType() 表示广告类型
        String advertType = adInfo.getType();
        // Records the ad id and type with Inspent before dispatch, so this runs even for types
        // that end in a load failure.
        Inspent.setAdStyle(adInfo.getAdId(),adInfo.getType());
        LogUtil.logDebug(TAG,StringDecryptKt.decryptString(new byte[]{}, 219) + advertType +  StringDecryptKt.decryptString(new byte[]{}, 143) + adInfo.getSlotCode() + StringDecryptKt.decryptString(new byte[]{}, 43) + adInfo.getParams());
        // 先按类型的哈希值与解码后的名称匹配出序号，再分发给对应的广告控制器
        int index;
        // Same hash-then-equals mapping as clearTimeOutAd, but with twelve types and its own
        // numbering; an index here does not match the same number in the other methods.
        switch (advertType.hashCode()) {
            case -2143881299:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 48)) ? 0 : -1;
                break;
            case -1733298371:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 43)) ? 1 : -1;
                break;
            case -1643404568:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 52)) ? 2 : -1;
                break;
            case -1396342996:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 248)) ? 3 : -1;
                break;
            case -985760068:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 158)) ? 4 : -1;
                break;
            case -895866265:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 80)) ? 5 : -1;
                break;
            case 108417:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 58)) ? 6 : -1;
                break;
            case 3091780:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 255)) ? 7 : -1;
                break;
            case 112202875:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 49)) ? 8 : -1;
                break;
            case 115328330:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 37)) ? 9 : -1;
                break;
            case 433879839:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 109)) ? 10 : -1;
                break;
            case 2027751386:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 120)) ? 11 : -1;
                break;
            default:
                index = -1;
                // hidden names hash unlike the real ones, so they all land here: matched by name
                if (advertType.equals(StringDecoder.decode(new byte[]{}, 48))) index = 0;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 43))) index = 1;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 52))) index = 2;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 248))) index = 3;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 158))) index = 4;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 80))) index = 5;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 58))) index = 6;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 255))) index = 7;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 49))) index = 8;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 37))) index = 9;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 109))) index = 10;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 120))) index = 11;
                break;
        }

        // Each controller call starts a load; the result goes back through adInfo, as the failure
        // callback in the default branch shows.
        switch (index){
            case 0:
                mHeadlineNative.loadNativeAd(adInfo, null);
                break;
            // Indexes 1 and 11 return without calling a controller or adInfo.onLoadFailed, so no
            // load is started for those types.
            case 1:
            case 11:
                break;
            // Uses the same native loader as index 0, but through loadFeedAd instead of
            // loadNativeAd.
            case 2:
                mHeadlineNative.loadFeedAd(adInfo);
                break;
            case 3:
                headlineBanner.loadAd(adInfo);
                break;
            // Two types, index 4 and index 10, load through the same full-screen controller.
            case 4:
            case 10:
                mHeadlinePlaqueVideo.loadAd(adInfo);
                break;
            case 5:
                SplashAdHelper.getInstance().loadSplash(adInfo);
                break;
            case 6:
                mHeadlineMsgNative.loadAd(adInfo);
                break;
            case 7:
                headlineDraw.loadExpressAd(adInfo);
                break;
            case 8:
                mHeadlineVideo.loadRewardVideo(adInfo);
                break;
            case 9:
                headlineMsgModel.loadAd(adInfo);
                break;
            // Any type that maps to -1 is reported at once as a failed load, with the ad id as a
            // string and a decoded message.
            default:
                adInfo.onLoadFailed(String.valueOf(adInfo.getAdId()),StringDecoder.decode(new byte[]{}, 52));
                break;
        }
    }

    /**
     * Releases or hides a shown ad by type and logs the type and slot; types with no match are
     * ignored.
     */
    @Override
    public void closeAD(AdInfo adInfo) {
        String advertType = adInfo.getType();
        //adInfo.getType() 表示广告类型
        LogUtil.logDebug(TAG,StringDecoder.decode(new byte[]{}, 5)+advertType+ StringDecryptKt.decryptString(new byte[]{}, 12)+adInfo.getSlotCode());
        // 先按类型的哈希值与解码后的名称匹配出序号，再分发给对应的广告控制器
        int index;
        // Numbering differs from loadAD: the hash case -895866265 gives index 0 here, but index 5
        // in loadAD.
        switch (advertType.hashCode()) {
            case -2143881299:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 163)) ? 3 : -1;
                break;
            case -1733298371:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 58)) ? 6 : -1;
                break;
            case -1643404568:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 14)) ? 1 : -1;
                break;
            case -1396342996:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 161)) ? 2 : -1;
                break;
            case -985760068:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 65)) ? 7 : -1;
                break;
            case -895866265:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 74)) ? 0 : -1;
                break;
            case 108417:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 44)) ? 5 : -1;
                break;
            case 3091780:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 89)) ? 10 : -1;
                break;
            case 112202875:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 105)) ? 9 : -1;
                break;
            case 115328330:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 37)) ? 4 : -1;
                break;
            case 433879839:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 184)) ? 8 : -1;
                break;
            case 2027751386:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 105)) ? 11 : -1;
                break;
            default:
                index = -1;
                // hidden names hash unlike the real ones, so they all land here: matched by name
                if (advertType.equals(StringDecoder.decode(new byte[]{}, 163))) index = 3;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 58))) index = 6;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 14))) index = 1;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 161))) index = 2;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 65))) index = 7;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 74))) index = 0;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 44))) index = 5;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 89))) index = 10;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 105))) index = 9;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 37))) index = 4;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 184))) index = 8;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 105))) index = 11;
                break;
        }
        // Index 1, 3 and 6 all reach the native loader but call removeAd, closeAd and hideAd, so
        // the type decides whether the ad is removed, closed or just hidden.
        switch(index)
        {
            case 0:
                SplashAdHelper.getInstance().closeAd(adInfo);
                break;
            case 1:
                mHeadlineNative.removeAd(adInfo);
                break;
            case 2:
                headlineBanner.closeAd(adInfo);
                break;
            case 3:
                mHeadlineNative.closeAd(adInfo);
                break;
            case 4:
                headlineMsgModel.closeAd(adInfo);
                break;
            case 5:
                mHeadlineMsgNative.closeAd(adInfo);
                break;
            case 6:
                mHeadlineNative.hideAd(adInfo);
                break;
            // Index 7 and 8 both close through the full-screen controller.
            case 7:
            case 8:
                mHeadlinePlaqueVideo.closeAd(adInfo);
                break;
            // Index 9 drops the loaded reward video through removeLoadedAd.
            case 9:
                mHeadlineVideo.removeLoadedAd(adInfo);
                break;
            // Index 10 releases the ad held by the express feed loader.
            case 10:
                headlineDraw.release(adInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loaded ad in the given host, using this method's own index numbering for the matched
     * type.
     */
    @Override
    public void openAD(AdInfo adInfo, ActivityViewHost wdAd) {

        //adInfo.getType() 表示广告类型
        String advertType = adInfo.getType();
        LogUtil.logDebug(TAG,StringDecoder.decode(new byte[]{}, 212) +advertType+StringDecoder.decode(new byte[]{}, 134)+adInfo.getSlotCode());

        // 先按类型的哈希值与解码后的名称匹配出序号，再分发给对应的广告控制器
        int index;
        // Unlike loadAD and closeAD, the hash case 2027751386 gives index 10 here rather than 11.
        switch (advertType.hashCode()) {
            case -2143881299:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 106)) ? 3 : -1;
                break;
            case -1733298371:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 127)) ? 6 : -1;
                break;
            case -1643404568:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 183)) ? 1 : -1;
                break;
            case -1396342996:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 195)) ? 2 : -1;
                break;
            case -985760068:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 96)) ? 7 : -1;
                break;
            case -895866265:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 196)) ? 0 : -1;
                break;
            case 108417:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 195)) ? 5 : -1;
                break;
            case 112202875:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 109)) ? 9 : -1;
                break;
            case 115328330:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 64)) ? 4 : -1;
                break;
            case 433879839:
                index = advertType.equals(StringDecoder.decode(new byte[]{}, 18)) ? 8 : -1;
                break;
            case 2027751386:
                index = advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 10)) ? 10 : -1;
                break;
            default:
                index = -1;
                // hidden names hash unlike the real ones, so they all land here: matched by name
                if (advertType.equals(StringDecoder.decode(new byte[]{}, 106))) index = 3;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 127))) index = 6;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 183))) index = 1;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 195))) index = 2;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 96))) index = 7;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 196))) index = 0;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 195))) index = 5;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 109))) index = 9;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 64))) index = 4;
                else if (advertType.equals(StringDecoder.decode(new byte[]{}, 18))) index = 8;
                else if (advertType.equals(StringDecryptKt.decryptString(new byte[]{}, 10))) index = 10;
                break;
        }

        // Index 4, 5 and 10 have no case in this switch, so those types fall through to the
        // default and nothing is shown.
        switch (index)
        {
            case 0:
                SplashAdHelper.getInstance().openAd(adInfo, wdAd);
                break;
            case 1:
                mHeadlineNative.deliverAd(adInfo,wdAd);
                break;
            case 2:
                headlineBanner.openAd(adInfo, wdAd);
                break;
            // Index 3 and 6 call the same showNativeAd on the native loader.
            case 3:
                mHeadlineNative.showNativeAd(adInfo,wdAd);
                break;
            case 6:
                mHeadlineNative.showNativeAd(adInfo,wdAd);
                break;
            // Index 7 and 8 both show through the full-screen controller.
            case 7:
            case 8:
                mHeadlinePlaqueVideo.openAd(adInfo,wdAd);
                break;
            case 9:
                mHeadlineVideo.showRewardVideoAd(adInfo,wdAd);
                break;
            default:
                break;
        }
    }

    /**
     * The non-short-circuit | reads both flags, and the result is true when either the splash
     * helper is active or the splash controller has a request in progress.
     */
    @Override
    public boolean onBackPressed() {
        return SplashAdHelper.getInstance().splashActive | SplashAdController.getInstance().adRequested;
    }

    /**
     * Chooses between two splash paths by comparing splashLogo with the string from
     * StringDecoder.decode with key 128: a match shows the splash through SplashAdManager, and
     * anything else requests the ad through SplashAdController.
     */
    @Override
    public void openSplash(String ttKey, String slotId, String extraJson, String splashLogo) {
        // splashLogo is dereferenced here, so a null value throws instead of taking the else
        // branch.
        if(splashLogo.equals(StringDecoder.decode(new byte[]{}, 128))){
            SplashAdManager.getInstance().showSplash(ttKey,slotId, extraJson);
        }else{
            SplashAdController.getInstance().requestAd(ttKey,slotId, extraJson);
        }
    }

}
