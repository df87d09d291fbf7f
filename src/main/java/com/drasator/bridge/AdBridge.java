/*
 * Forwards static calls, mostly with JSON strings, to the BannerManager and AdManager singletons
 * and holds no state of its own. Checks come back as 1 or 0 instead of booleans. Some calls are
 * posted to the main thread, so they return before the work runs. handleAdLoadResult is the one
 * method that reshapes its input: it cleans the raw result, tries to resolve a stored AdInfo by
 * id, and passes both to AdManager.onLoadEnd.
 */
package com.drasator.bridge;

import android.content.Intent;
import android.os.Looper;

import com.adui.activity.AdOverlayActivity;
import com.lib.text.StringDecoder;

import java.util.HashMap;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.AdManager;
import ad.banner.BannerManager;
import ad.banner.ConfigStore;
import ad.sdk.app.core.limit.ActionDispatcher;
import sdk.listener.Display2;
import app.util.DeviceInfo;
import app.ads.sdk.core.util.FragmentConfig;
import app.util.IntPair;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.ThreadUtils;
import app.telemetry.report.AdSdkController;
import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdBridge {

    /**
     * Returns 1 only when the JSON parses into a ConfigStore and BannerManager accepts the
     * request. A parse failure skips requestAd entirely, and either failure gives 0.
     */
    public static int canShowAd(String jsonString) {
        boolean isURLLegal = false;
        ConfigStore configStore = new ConfigStore();
        if (configStore.parseConfig(jsonString)) {
            if (BannerManager.getInstance().requestAd(configStore)) {
                isURLLegal = true;
            }
        }
        return isURLLegal ? 1 : 0;
    }


    public static void preloadAd(String jsonString) {
        BannerManager.getInstance().checkAd(jsonString);
    }

    public static void cancelAd(String jsonString) {
        BannerManager.getInstance().loadAd(jsonString);
    }

    /**
     * Reads an int from KvStore under a decoded key and returns 0 when the key is absent.
     */
    public static int getConfigInt() {
        return KvStore.getInt(StringDecoder.decode(new byte[]{}, 152), 0);
    }

    /**
     * Same as loadAdWithFlags with flagB fixed at 0.
     */
    public static void loadAd(String jsonString, boolean z) {
        BannerManager.getInstance().updateAdState(jsonString, z, 0);
    }

    public static void initSdk() {
        AdManager.getInstance().init();
    }


    public static void reportEvent(String event, String jsonString) {

    }


    public static void loadAdWithFlags(String adInfo, boolean flagA, int flagB) {
        BannerManager.getInstance().updateAdState(adInfo, flagA, flagB);
    }

    public static void resetAds() {
        BannerManager.getInstance().reset();
    }

    public static int getAdStatus() {
        return BannerManager.getInstance().getState();
    }

    public static int getAdState(int id) {
        return BannerManager.getInstance().getStateFor(id);
    }

    /**
     * openAD runs later on the main thread, so the log below is written first and this method
     * returns without waiting for the ad to open.
     */
    public static void openAd(String adInfo) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().openAD(adInfo);
            }
        });

        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 93) + adInfo);
    }

    public static void closeAd(String adInfo) {
        BannerManager.getInstance().closeAD(adInfo);
    }

    public static void destroyAd(String adInfo) {
        BannerManager.getInstance().destroy(adInfo);
    }

    /**
     * Compares the main looper's thread with the calling thread by identity.
     */
    public static boolean isMainThread() {
       return  Looper.getMainLooper().getThread() ==  Thread.currentThread();
    }

    public static void handleAdLoadResult(int loadStatusCode, String loadedAdData) {

        // replaceAll treats both decoded patterns as regular expressions, and every match is
        // removed before logging and parsing.
        String formattedAdData = loadedAdData.replaceAll(StringDecryptKt.decryptString(new byte[]{}, 131), "");
        formattedAdData = formattedAdData.replaceAll(StringDecoder.decode(new byte[]{}, 46), "");

        String logMessage = StringDecoder.decode(new byte[]{}, 228) + loadStatusCode + StringDecryptKt.decryptString(new byte[]{}, 71) + formattedAdData;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 0), logMessage);


        AdInfo adInfo = null;
        try {
            JSONObject jsonObj = new JSONObject(formattedAdData);
            // The id is parsed with Integer.valueOf, and only JSONException is caught here, so a
            // NumberFormatException reaches the caller. Malformed JSON is printed and leaves
            // adInfo null.
            if (jsonObj.has(StringDecryptKt.decryptString(new byte[]{}, 222)))
                adInfo = BannerManager.getInstance().getAdById(Integer.valueOf(jsonObj.getString(StringDecryptKt.decryptString(new byte[]{}, 84))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When a stored ad matches, its own data replaces the cleaned string. Otherwise onLoadEnd
        // gets the cleaned string and a null AdInfo.
        if (adInfo != null) {
            formattedAdData = adInfo.getData();
        }

        AdManager.getInstance().onLoadEnd(loadStatusCode, formattedAdData, adInfo);
    }

    /**
     * Looks up the ad by id and passes the same id again to its getEcpm.
     */
    public static int getAdEcpm(int id ) {
        return  BannerManager.getInstance().getAdById(id).getEcpm(id);
    }

    public static void setAdPriority(String adInfo, int priority) {
        BannerManager.getInstance().setPriority(adInfo, priority);
    }

    public static void enableAds() {
        BannerManager.getInstance().setBannersHidden(true);
    }

    public static void reportSplashTimeout(int res) {

    }

    public static void reportColdSplashResult(int res, int result) {
        AdManager.getInstance().coldSplashOpenResult(res,result);
    }

    public static void markAdShown(String adInfo) {
        BannerManager.getInstance().markShown(adInfo);
    }

    /**
     * Builds a two-entry map of the window width and height as decimal strings, measured from
     * AdSdkController's context.
     */
    public static HashMap<String, String> getDeviceInfoMap() {

        IntPair windowSize = DeviceInfo.getWindowSize(AdSdkController.getInstance().getContext());
        HashMap<String, String> deviceInfoMap = new HashMap<>();
        String width = String.valueOf(windowSize.getFirst());
        deviceInfoMap.put(StringDecoder.decode(new byte[]{}, 72), width);
        String height = String.valueOf(windowSize.getSecond());
        deviceInfoMap.put(StringDecoder.decode(new byte[]{}, 68), height);
        return deviceInfoMap;
    }

    /**
     * Starts AdOverlayActivity from the current activity, passing the ad id as an extra, with
     * FLAG_ACTIVITY_NEW_TASK added.
     */
    public static void openAdActivity(String adId) {
        String logMessage = StringDecryptKt.decryptString(new byte[]{}, 152) + adId;
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 243), logMessage);
        Intent intent = new Intent(AdSdkController.getInstance().getContext(), AdOverlayActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 190), adId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkController.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Returns 0 while ActionDispatcher.display is null. Otherwise the visibility result for the
     * location is fed into checkState, and 1 means it accepted.
     */
    public static int checkAdPermission(String adLocationId, String extraData) {
        boolean hasPermission = false;
        Display2 display = ActionDispatcher.display;
        if (display != null) {
            boolean visibilityResult = display.isVisible(adLocationId);
            if (ActionDispatcher.display.checkState(visibilityResult, adLocationId, extraData)) {
                hasPermission = true;
            }
        }
        return hasPermission ? 1 : 0;
    }

    /**
     * Waits 100 ms when adInfo contains the same decoded string used as the overlay activity's
     * extra key, otherwise 0 ms. On the main thread it applies the first parsed ad's fragment
     * config, then loads from the JSON. A null or empty list skips the config step but still
     * loads.
     */
    public static void openFirstAd(final String adInfo) {
        int delay = 0;
        if (adInfo.contains(StringDecoder.decode(new byte[]{}, 190))) {
            delay = 100;
        }
        ThreadUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                List<AdInfo> adInfos = BannerManager.getInstance().parseAdList(adInfo);
                if (adInfos != null && adInfos.size() > 0) {
                    FragmentConfig.apply(AdSdkController.getInstance().getContext(), adInfos.get(0).getFragmentConfig());
                }
                BannerManager.getInstance().loadAdFromJson(adInfo);
            }
        }, delay);
    }
}
