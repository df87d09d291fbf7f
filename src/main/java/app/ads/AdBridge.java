/*
 * Declares one interface that gathers several kinds of operations behind a single type: loading
 * and showing several ad formats, reporting analytics, revenue and ad events, reading device and
 * app properties, storing preferences and cache values, account and payment actions, and
 * forwarding Android lifecycle calls. It holds no state or logic of its own, so every behaviour
 * comes from an implementation. Most operations return void, so their outcomes reach the caller
 * only through the AdCenter callback, listener and handler objects passed in, or through the
 * separate boolean and String query methods. Nothing in the interface enforces an order between
 * initSdk, attachContext and the other calls; any such order is up to the implementation.
 */
package app.ads;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import app.ads.core.model.AdRequest;
import app.ads.ui.view.page.callback.PageCallback;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method is abstract with no default body, so an implementing class must supply all of them,
 * and adding a method here breaks every existing implementation until it is updated.
 */
public interface AdBridge {
    void initSdk();

    String getDeviceId();

    void setUserId(String userId);

    void saveSetting(String key, String value, boolean commit);

    int getVersionCode();

    void reportEvent(String event, String value);

    void showToast(String message);

    /**
     * Takes the same first eight parameters in the same order as reportOrder, plus a trailing sign
     * string. Several of them are adjacent Strings, so a swapped argument still compiles and is
     * not caught by the type system.
     */
    void reportPayment(String orderId, int amount, String productId, String productName, int count, String currency,
            String channel, String extra, String sign);

    String getStringById(int id, String defaultValue);

    String getAndroidId();

    String getModel();

    void openUrl(String url);

    String getAppPackage();

    void exitGame();

    void showDialog(String title, String message, String positive, String negative, String tag, int style);

    void hideBanner();

    /**
     * The declared type is HashMap rather than Map, here and in the other map-taking methods. A
     * caller holding another Map implementation must copy it into a HashMap first.
     */
    void trackEvent(String event, HashMap<String, String> params, int count);

    void setUserProperties(HashMap<String, String> properties);

    void setConfig(String key, String value);

    void setVolume(int stream, float volume);

    void shareContent(String title, String text, String url, String image, String target);

    String getCountry();

    void showBanner();

    void closeAd(String adId);

    void d(String tag, String msg);

    /**
     * Returns void, so unlike View.dispatchTouchEvent the caller gets no indication of whether the
     * event was handled.
     */
    void dispatchTouchEvent(MotionEvent event);

    String getAppName();

    String getChannel();

    String getImsi();

    String getLanguage();

    String getOaid();

    /**
     * Returns its outcome synchronously as a boolean, in contrast to requestAd, loadAd and showAd,
     * which return void and report through a callback.
     */
    boolean submitRequest(AdRequest request);

    int getNetworkType();

    void loadInterstitial(String adId);

    boolean hasPermission(String permission);

    void loadRewardVideo(String adId);

    void setOrientation(int orientation);

    void loadBanner(String adId);

    void hideInterstitial();

    void showInterstitial();

    void setDebugMode(boolean enabled, String tag);

    void reportUserInfo(HashMap<String, String> info);

    boolean isNetworkAvailable();

    /**
     * Dispatches by method name with a raw List<Map> argument, so the compiler checks neither the
     * map key and value types nor the returned Object. Callers must cast the result and agree on
     * names with the implementation.
     */
    Object invokeMethod(String name, List<Map> args);

    void setMuted(boolean muted);

    /**
     * Shares its first nine parameters, in the same order, with reportAdResult. Here an extras
     * HashMap comes before scene, requestId and sessionId, whereas reportAdResult ends with a
     * single extra String instead.
     */
    void reportAdEvent(int type, String adId, String placement, String network, String unitId, int width, int height,
            int x, int y, HashMap<String, String> extras, String scene, String requestId, String sessionId);

    void setBannerPosition(int x, int y);

    /**
     * Precision is an int here but a String in reportAdRevenue, so one precision value cannot be
     * passed to both methods without converting it.
     */
    void reportRevenue(double revenue, double ecpm, int precision);

    void setSessionTimeout(long timeout);

    String getOsVersion();

    void hideRewardVideo();

    void putCache(String key, String value);

    void reportLevelProgress(String level, int stage, float progress);

    String getCache(String key);

    String getManufacturer();

    void showSplash();

    void vibrate(int duration);

    void showNativeAd(String adId, int x, int y, int width, int height);

    String getPreference(String key, String defaultValue);

    void hideSplash();

    void loadSplash(String adId);

    void showBannerAt(String adId, int gravity, int margin, String scene);

    void loadNativeAd(String adId);

    void reportError(String tag, String message, String stack);

    void copyToClipboard(String text);

    String getConfig(String key, String defaultValue);

    void setKeepScreenOn(boolean keepOn);

    void showRewardVideo(String scene);

    void hideNativeAd();

    void onAdClosed(int type, String adId);

    void reportItemUsage(String item, int count, float value);

    boolean isBannerShowing();

    void logEvent(String event, HashMap<String, String> params);

    void reportPurchase(double price, String currency, int quantity, double tax, int status);

    void reportAdAction(int action, HashMap<String, String> params);

    void loadIconAd(String adId);

    void showIconAd();

    /**
     * Readiness queries such as this one, isRewardVideoReady, isSplashReady and isNativeAdReady
     * return immediately. Callers can therefore check readiness before calling the matching show
     * method instead of waiting on a callback.
     */
    boolean isInterstitialReady();

    String getScreenSize();

    void hideIconAd();

    void setChannel(String channel);

    void setUserTag(String key, String value);

    void setExtraParams(HashMap<String, String> params);

    void showFloatAd(String adId, int x, int y, String scene);

    void setLanguage(String language);

    void reportLogin(String userId, String name, String platform, String token);

    void loadFloatAd(String adId);

    void onRewardGranted(String adId, String reward);

    void reportCurrency(String currency, String reason, float amount);

    void hideFloatAd();

    void setAdEnabled(boolean enabled);

    /**
     * Takes no default value, so what it returns for a missing key is decided by the
     * implementation. getPreference, by contrast, lets the caller supply the fallback.
     */
    int getIntPreference(String key);

    void setPreference(String key, String value, String group);

    void reportPage(String page, String action);

    String getMacAddress();

    int getAdCount(String adId);

    /**
     * Returns void, so the result for the given type reaches the caller only through the
     * AdCenter.ResultCallback. loadAd and showAd follow the same shape.
     */
    void requestAd(int type, AdCenter.ResultCallback callback);

    void setLogLevel(int level);

    void setToken(String token);

    void pauseGame();

    void setScreenSize(int width, int height);

    void resumeGame();

    void reportShare(String platform, String result);

    void onPermissionResult(String permission, String result);

    String getSdkVersion();

    void showAdByType(int type);

    void scheduleReminder(boolean enabled, long delay);

    void reportScore(String level, String mode, float score);

    /**
     * Unlike getConfig and getPreference, which return a String directly, this lookup delivers its
     * value through the callback. The caller must not expect the value to be available when the
     * call returns.
     */
    void queryValue(String key, String defaultValue, AdCenter.ResultCallback callback);

    void clearCache();

    void handleBack();

    boolean isRewardVideoReady();

    void reportTask(String task, int status, double duration);

    void setAccount(String account);

    boolean isSplashReady();

    void refreshNativeAd();

    void reportMission(String missionId, String state);

    void preloadAd(String adId);

    String getSystemProperty(String key);

    String getCarrier();

    void showPrivacyPolicy();

    String getUserAgent();

    void onAdShown(int type, String adId);

    String getBrand();

    String getCpuAbi();

    void onAdClicked(String adId, String scene);

    boolean isAdLoaded(String adId);

    void setScene(String scene);

    void reportReward(String item, int amount, double value, int source);

    int getScreenWidth();

    boolean isAdTypeEnabled(int type);

    String getMetaData(String key);

    void showIconAdAt(String adId, int x, int y, int size);

    void reportRegister(String userId, String name, String platform, String source);

    void setServerInfo(String serverId, String serverName);

    void reportAdResult(int type, String adId, String placement, String network, String unitId, int width, int height,
            int x, int y, String scene, String requestId, String sessionId, String extra);

    void onAdFailed(int type, String error);

    String formatString(String pattern, String value);

    void loadAdConfig(String config);

    /**
     * Takes and returns int, so any non-integer scale factor forces rounding. With a factor of
     * 1.5, 3 maps to 4.5 and must become 4 or 5, and pxToDp of that result need not give back 3.
     */
    int dpToPx(int dp);

    void setRoleInfo(String roleId, String roleName);

    void showGuide();

    void setUserName(String name);

    /**
     * Like setListener and setEventHandler, this takes a single object. Whether a second call
     * replaces or adds to the first is left to the implementation.
     */
    void setPageCallback(PageCallback callback);

    void setBannerSize(int width, int height);

    void showRateDialog();

    void hideLoading();

    void showLoading();

    void onAdLoaded(int type, int count, String adId);

    void reportAdShow(int type, int position, String adId, String network, int ecpm, String scene, String requestId,
            String extra);

    void reportAdClick(int type, int x, int y, String adId);

    int getScreenHeight();

    void loadAd(int type, AdCenter.ResultCallback callback);

    void setAdInterval(int seconds);

    void onPaySuccess(String orderId, String productId);

    void onPayFailed(String orderId);

    int getBatteryLevel();

    void setGameVersion(String version);

    void onLoginSuccess();

    void login();

    void pay(String productId);

    void logout();

    boolean isLoggedIn();

    void switchAccount();

    void setListener(AdCenter.Listener listener);

    int getStatusBarHeight();

    void showMoreGames();

    boolean isFirstLaunch();

    void restartApp();

    void showNativeAdAt(String adId, int x, int y, int width);

    void attachContext(Context context);

    void showFeedback();

    void setCustomData(String key, String value);

    void removePreference(String key);

    void reportAdRequest(int type, String adId, int count, int timeout, int status, String network, String scene,
            String requestId);

    void reportCustomEvent(String event);

    void hideAllAds();

    String getInstallSource();

    void setAge(int age);

    String getExtraValue(String key);

    long getInstallTime();

    void checkUpdate();

    void openSettings();

    void openMarket(String packageName);

    /**
     * Twelve positional parameters mixing String and int. The compiler catches a String placed in
     * an int slot, but not two Strings or two ints swapped, such as serverId and serverName or
     * level and vipLevel.
     */
    void reportRoleEvent(String roleId, int level, String roleName, int vipLevel, String serverId, int power,
            String serverName, String guild, int gold, String zone, String extra, int type);

    void showAchievements();

    void setTheme(int theme);

    void showLeaderboard();

    String getTimeZone();

    void onRoleCreated(String roleId);

    void requestReview();

    int getAdShowCount();

    void onLevelStart(String level);

    void setGender(int gender);

    void showCustomerService();

    void onLevelComplete(String level);

    void reportAdClose(int type, int duration, int reason, String adId);

    void onLevelFailed(String level);

    void reportOrder(String orderId, int amount, String productId, String productName, int count, String currency,
            String channel, String extra);

    void showExitDialog();

    void showInterstitialAt(String adId, int x, int y, int width, int height);

    String getIpAddress();

    /**
     * Returns a concrete HashMap. The interface does not say whether it is a fresh map or shared
     * state, so callers should not rely on mutating it either way.
     */
    HashMap<String, String> getDeviceInfo();

    String getSimOperator();

    String getSessionId();

    boolean isRooted();

    String getParam(String key);

    String getResolution();

    void setFullScreen(boolean fullScreen);

    String getAppVersion();

    void onAdReward(int type, String adId, int amount);

    void setAttribution(String source, String campaign);

    /**
     * These six methods match the androidx DefaultLifecycleObserver callbacks in name and
     * parameter, but AdBridge does not extend that interface. An AdBridge reference cannot be
     * passed to Lifecycle.addObserver unless the implementing class also implements an observer
     * type; otherwise the host must call each method itself.
     */
    void onCreate(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void showNotice();

    boolean checkFrequency(String key, int limit);

    void reportAdImpression(HashMap<String, String> params, String adId, int type, String scene, int position);

    void showUserCenter();

    String getImei();

    String getLocalValue(String key);

    void setEnvironment(String env);

    boolean isAppInstalled(String packageName);

    boolean isFeatureEnabled(String feature);

    void hideNotice();

    void reportLevelEnd(String level, int result, String reason);

    void onGuideStep(String step);

    void reportPurchaseDetail(String orderId, String productId, int amount, String currency, String channel,
            String productName, int count, int status, String extra);

    void setCity(String city);

    void setEventHandler(AdCenter.EventHandler handler);

    void setProvince(String province);

    void reloadBanner();

    void reloadInterstitial();

    void setNativeAdSize(int width, int height);

    void reloadRewardVideo();

    void setConsent(boolean granted, String source);

    void reloadSplash();

    void setDeviceToken(String token);

    void setFloatValue(String key, float value);

    void setIconPosition(int x, int y);

    void reportIncome(double amount, int type);

    void setAdUnit(String unitId);

    boolean isNativeAdReady();

    void reloadNativeAd();

    /**
     * This is the reverse of dpToPx and has the same int rounding, so a round trip can drift by
     * one unit.
     */
    int pxToDp(int px);

    /**
     * Revenue is a float here, while reportRevenue and reportIncome take a double, so values
     * passed here carry less precision.
     */
    void reportAdRevenue(String network, String adId, String placement, float revenue, String currency,
            String precision, String scene);

    boolean isWifiConnected();

    void setFloatAdPosition(int x, int y);

    void setInviteCode(String code);

    String getAdIdByType(int type);

    void reloadIconAd();

    String getBuildNumber();

    void reloadFloatAd();

    String getRemoteConfig(String key);

    void clearUserData();

    int getNavigationBarHeight();

    void setAdPlacement(String placement);

    boolean isDebugMode();

    void onTutorialComplete(String tutorial);

    void onAdRequested(String adId, String scene);

    void onItemPurchased(String item);

    String getInstallId();

    void setServerId(String serverId);

    void reloadAllAds();

    /**
     * The signature does not say whether the stream is read to its end or closed afterwards. A
     * caller that needs the stream closed should close it itself.
     */
    String readStream(BufferedInputStream input);

    void showPrivacyDialog();

    void hidePrivacyDialog();

    String getRegion();

    void showAdDebugger();

    void onRoleLevelUp(String roleId, String level);

    void onAdSkipped(String adId, String scene);

    String getPlacementByType(int type);

    void setPlayerId(String playerId);

    void setNickname(String nickname);

    void showSignIn();

    void reportStageResult(String stage, int stars, float time);

    /**
     * Duration is a long here but a double in reportTask, so the two methods cannot be fed the
     * same measured value without conversion.
     */
    void reportTimedEvent(int type, String event, long duration, int count, HashMap<String, String> params);

    boolean isVip();

    void showAd(int type, AdCenter.ResultCallback callback);

    String getCpuInfo();

    /**
     * Nine parameters, with error placed between requestId and extra. All three are Strings, so a
     * misordered argument still compiles.
     */
    void reportAdLoad(int type, int status, String adId, String network, int latency, String scene, String requestId,
            String error, String extra);

    String getAdKey(int type, int index);

    String getGameVersion();

    int getLaunchCount();

    void onChapterStart(String chapter);

    void onChapterEnd(String chapter);

    int getPlayDays();

    void showAnnouncement();

    void hideAnnouncement();

    void onGameStart(String mode);

    void onGameOver(String mode);

    void setVipLevel(int level);

    void showRedeemCode();

    boolean isAdAvailable(String adId);

    void reportConsume(String item, int count, double price);

    void onAdRewardClaimed(String adId);

    void showGift();

    void reportBind(String account, String platform, String userId, String token);

    void hideGift();

    int getAdLimit();

    void onItemGained(String item, int count, String reason);

    int getUserLevel();

    String getCountryCode();

    void setReferrer(String referrer);

    void setPersonalizedAds(boolean enabled);

    void showNativeAdWithStyle(String adId, int x, int y, int width, int height, int style);

    String getDeviceName();

    void onItemUsed(String item, String target);

    void reportShareResult(String platform, String content, String result, String extra);

    void showWelfare();

    void hideWelfare();

    void onSceneChanged(String scene);

    String getUuid();

    void setUserType(String type);

    String getAdStatus(String adId);

    void onTaskComplete(String task);

    /**
     * The params HashMap sits in the middle, between position and scene, unlike reportAdEvent,
     * where extras comes after the coordinates.
     */
    void reportAdEventDetail(int type, String adId, int status, int duration, int position,
            HashMap<String, String> params, String scene, String requestId);

    String getLocale();

    void reportAdValue(int type, String adId, String network, float value, int precision);

    boolean isSceneEnabled(String scene);

    void setIntPreference(String key, int value);

    void openAd(String adId);

    /**
     * Takes a single permission String rather than an array, so each permission needs its own
     * call.
     */
    void requestPermissions(String permission);
}
