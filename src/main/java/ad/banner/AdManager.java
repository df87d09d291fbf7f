/*
 * Routes ad requests and ad lifecycle events between the game, the pscpixktk backend, the
 * BannerManager plugin, the registered AdSlot renders and the listener callbacks. Opening an ad
 * goes through openAD, which checks gates, builds a request (enriched with JSON from
 * ActionDispatcher.display when that limiter exists), turns the returned ad string into an AdInfo
 * and hands it to the plugin's handleAdReady. Event methods such as onShow, onClicked,
 * changeStatus, openSuccess and openFail fan each event out to AdManager2, to the first render
 * whose cached ad matches, and to every ADParamCallback. applicationOnCreate loads an activity
 * blacklist from an asset and registers lifecycle callbacks that count visible, allowed
 * activities. When that count drops to zero with no dialog ad and no icon dialog showing,
 * awakenPending is set, so a later openGameAwaken can open a return-from-background ad once 15
 * seconds have passed since init.
 */
package ad.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlano.ndgdyl.pscpixktk;
import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;
import com.adsource.identity.nmbelg;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.text.StringDecrypt;
import app.telemetry.report.AdSdkController;
import app.config.SessionInfo;
import app.config2.ConfigManager;
import ad.sdk.app.core.limit.ActionDispatcher;
import sdk.listener.Display2;
import app.sdk.core.util.singleton.Singleton;
import app.messaging.DensityUtils.AdCleaner;
import app.util.FileHelper;
import app.util.LogUtil;
import app.util.StringBytes;
import app.util.ThreadUtils;
import ad.box.util.AdLoader;
import ad.box.util.BoxAdUtil;
import ad.box.util.ImageAdLoader;
import ads.nativead.view.AdClickView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告管理类，分发广告事件并监听activity生命周期
 */
public class AdManager extends Singleton {
    /**
     * Latest init result per network name. setADInitState writes it and setADInitListener replays
     * it, so a listener registered late still sees earlier results; a repeated network name
     * overwrites its previous value.
     */
    private HashMap<String, Boolean> initState = new HashMap<>();
    /**
     * Only one init listener is held; setting a new one replaces the previous one.
     */
    private AdTracker adInitListener;
    /**
     * Renders that receive per-ad events, in insertion order. onLoadEnd synchronizes on this list
     * while iterating it; the other loops iterate it directly.
     */
    private final ArrayList<AdSlot> renders = new ArrayList<>();
    /**
     * Stays null until loadConfig finds the array in the asset config; while it is null,
     * isActivityAllowed lets every class through.
     */
    private JSONArray blackList = null;
    /**
     * Every callback here receives each event in registration order; setSingleADParamCallback
     * empties the list before adding.
     */
    private List<ADParamCallback> paramCallbacks = new ArrayList<>();
    /**
     * Notified only from coldSplashOpenResult, in registration order.
     */
    private List<CoolSplashCallback> coolSplashCallbacks = new ArrayList<>();
    /**
     * Number of started and not yet stopped activities whose class passes the blacklist; the > 0
     * guard in onActivityStopped keeps it from going negative.
     */
    private int activityCount = 0;
    /**
     * Set when the last counted activity stops while no dialog ad and no icon dialog is showing.
     * Cleared by openGameAwaken, by the creation of a blacklisted activity, or by any destroy
     * while the count is zero.
     */
    private boolean awakenPending = false;
    //标记距开始时间是否已超过15s
    private boolean awakenExpired = false;
    //记录初始化的时间
    private long startTime = 0;
    /**
     * Chooses the alternate ad key in openGameAwaken and is reset to false at the end of every
     * awaken attempt that got past the pending check.
     */
    private static boolean isFromOut;

    /**
     * Raised in onShow for dialog ads and lowered, never below zero, on close events in
     * changeStatus. A nonzero value suppresses awakenPending and makes isDialogADShowing true.
     */
    private int dialogADCount = 0;
    /**
     * Last view inflated by onShow. onADReward and onRemoveFloatView remove it, and a later onShow
     * overwrites the reference.
     */
    private View overlayView;
    /**
     * While true, the last activity stopping does not mark an awaken as pending.
     */
    private boolean iconDialog;

    /**
     * The instance comes from Singleton's class-keyed registry and is cast back to this type.
     */
    public static AdManager getInstance() {
        return (AdManager) Singleton.getInstance(AdManager.class);
    }

    private void addCoolSplashCallback(CoolSplashCallback paramCallback) {
        coolSplashCallbacks.add(paramCallback);
    }

    /**
     * Acts only when the ad type equals one value and the ad's type does not equal another. It
     * builds the reopen key from the placement id, appending a suffix unless the id already
     * contains a marker, so "p" becomes "p" plus the suffix, while an id that already has the
     * marker, or an empty id, is used unchanged. When that key is ready, it closes the original
     * placement, then opens the reopen key 1500 ms later on the main thread; otherwise it only
     * logs.
     */
    private void reopenAfterClick(AdInfo ad) {
        if (TextUtils.equals(ad.getAdType(), StringDecrypt.decrypt(new byte[]{}, 227)) &&
                !TextUtils.equals(ad.getType(), StringDecrypt.decrypt(new byte[]{}, 192))) {
            final String placementId = ad.getPlacementId();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 41) + ad.getId(), StringDecoder.decode(new byte[]{}, 249) + placementId);
            StringBuilder sb = new StringBuilder(placementId);
            if (!TextUtils.isEmpty(placementId)) {
                if (!placementId.contains(StringDecrypt.decrypt(new byte[]{}, 238))) {
                    sb.append(StringDecrypt.decrypt(new byte[]{}, 34));
                }
            }
            final String reopenSlotKey = sb.toString();
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 60) + ad.getId(), StringDecrypt.decrypt(new byte[]{}, 233) + reopenSlotKey);
            if (isADReady(reopenSlotKey)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 247) + ad.getId(), StringDecoder.decode(new byte[]{}, 69) + placementId + StringDecoder.decode(new byte[]{}, 129));
                closeAD(placementId);
                // The delayed runnable captures the final reopenSlotKey and ad, so the open uses
                // the key computed now even though it runs later.
                ThreadUtils.postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 97) + ad.getId(), StringDecrypt.decrypt(new byte[]{}, 81) + reopenSlotKey + StringDecrypt.decrypt(new byte[]{}, 252));
                        openAD(reopenSlotKey);
                    }
                }, 1500);
            } else {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 62) + ad.getId(), StringDecrypt.decrypt(new byte[]{}, 214) + reopenSlotKey + StringDecoder.decode(new byte[]{}, 64));
            }
        }
    }

    /**
     * 类名不在黑名单中时返回true
     */
    private boolean isActivityAllowed(String className) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 254), StringDecrypt.decrypt(new byte[]{}, 152) + className);
        if (!TextUtils.isEmpty(className)) {
            if (blackList != null) {
                for (int i = 0; i < blackList.length(); i++) {
                    try {
                        String classNameTemp = className.toLowerCase();
                        String blackName = blackList.getString(i).toLowerCase();
                        if (!TextUtils.isEmpty(blackName)) {
                            if (classNameTemp.contains(blackName) || blackName.contains(classNameTemp)) {
                                return false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * The lifecycle hooks in this group forward to the plugin; activityOnStop does nothing.
     */
    public void activityOnCreate(final Activity activity) {
        BannerManager.getPlugin().activityOnCreate(activity);
    }

    public void activityOnDestory(final Activity activity) {
        BannerManager.getPlugin().activityOnDestroy(activity);
    }

    public void activityOnPause(final Activity activity) {
        BannerManager.getPlugin().activityOnPause(activity);
    }

    public void activityOnResume(final Activity activity) {
        BannerManager.getPlugin().activityOnResume(activity);
    }

    public void activityOnStop(Activity activity) {
    }


    /**
     * No duplicate check: a callback added twice receives each event twice.
     */
    public void addADParamCallback(ADParamCallback paramCallback) {
        paramCallbacks.add(paramCallback);
    }

    /**
     * No duplicate check; removeRender removes only the first occurrence of a slot.
     */
    public void addRender(AdSlot adSlot) {
        renders.add(adSlot);
    }

    public void applicationAttachBaseContext(Application context, Context b) {
        BannerManager.getPlugin().applicationAttachBaseContext(context, b);
    }

    /**
     * The plugin is set up first, then loadConfig fills the blacklist before the lifecycle
     * callbacks below start checking class names.
     */
    public void applicationOnCreate(Application application) {
        BannerManager.getPlugin().applicationOnCreate(application);
        loadConfig(application);
        // 监听activity生命周期
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creating a blacklisted activity cancels a pending awaken, so coming back through
                // such a screen opens no awaken ad.
                if (!isActivityAllowed(activity.getLocalClassName())) {
                    if (awakenPending) {
                        awakenPending = false;
                    }
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // A destroy while no counted activity is started clears the pending awaken.
                if (activityCount == 0) {
                    awakenPending = false;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only activities that pass the blacklist are counted, so blacklisted screens
                // neither raise nor lower the count.
                if (isActivityAllowed(activity.getLocalClassName())) {
                    ++activityCount;
                }
            }

            /**
             * 这里直接获取对应的游戏状态，宽泛描述为是否处于后台，也有可能在其他app页面
             */
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The count goes to zero only when the last allowed activity stops; the extra
                // dialog and icon checks keep a showing ad dialog from being taken for a trip to
                // the background.
                if (activityCount > 0 && isActivityAllowed(activity.getLocalClassName())) {
                    --activityCount;
                    if (activityCount == 0 && dialogADCount == 0 && !iconDialog) {
                        //标记等待从后台返回
                        awakenPending = true;
                    }
                }
            }
        });
    }

    /**
     * 广告状态变更
     *
     * @param adInfo 广告信息
     */
    public void changeStatus(AdInfo adInfo) {
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback paramCallback : paramCallbacks) {
                paramCallback.onAdStatusChanged(adInfo, adInfo.getEventType());
            }
        }
        LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 225), StringDecrypt.decrypt(new byte[]{}, 73) + adInfo.getEventType());
        if (adInfo.getEventType() == AdInfo.EVENT_CLOSE) {
            if (adInfo.isDialogAd()) {
                if (dialogADCount > 0)
                    dialogADCount--;
            }
            AdManager2.shared().notifyAdCompleted(adInfo);
            for (AdSlot render : renders) {
                if (render != null
                        && adInfo.matches(render.getCachedAd())) {
                    render.close();
                    break;
                }
            }
        } else if (adInfo.getEventType() == AdInfo.EVENT_OPEN) {
            AdManager2.shared().reportClick(adInfo);
            for (AdSlot render : renders) {
                if (render != null
                        && adInfo.getSlotId() == render.getLoadStatus()) {
                    render.applyAd(adInfo);
                    break;
                }
            }
        }
    }

    /**
     * 关闭广告
     *
     * @param adKey 广告key
     */
    public void closeAD(String adKey) {
        // Closing by key goes to pscpixktk; the AdSlot overload below closes through the plugin
        // instead and does nothing when the slot or its cached ad is null.
        pscpixktk.Olowm(adKey);
    }

    public void closeAD(AdSlot adSlot) {
        if (adSlot != null && adSlot.getCachedAd() != null) {
            BannerManager.getPlugin().closeAdInstance(adSlot.getCachedAd());
        }
    }

    public void closeBanner() {
        closeBanner(false);
    }

    public void closeBanner(boolean hidden) {
        // The flag is passed on as 1 when hidden and 0 otherwise.
        pscpixktk.LTspjlX(hidden ? 1 : 0);
    }

    /**
     * 关闭消息广告
     *
     * @param adInfo 广告信息
     */
    public void closeMSGAD(AdInfo adInfo) {
        BannerManager.getPlugin().closeMsgAd(adInfo);
    }

    /**
     * 冷启动广告打开结果
     *
     * @param result 结果
     * @param errId  失败则会有失败原因
     */
    public void coldSplashOpenResult(int result, int errId) {
        if (coolSplashCallbacks != null) {
            for (CoolSplashCallback paramCallback : coolSplashCallbacks) {
                switch (result) {
                    case 0:
                        paramCallback.onAdReady();
                        break;
                    case 1:
                        paramCallback.onAdShow();
                        break;
                    case 2:
                        paramCallback.onAdClosed();
                        break;
                    case 3:
                        paramCallback.onAdFailed(errId);
                        break;
                }
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent paramMotionEvent) {
        BannerManager.getPlugin().dispatchTouchEvent(paramMotionEvent);
    }

    /**
     * 获取当前的Activity
     */
    public Activity getActivity() {
        Class<?> activityThreadClass;
        Activity activity = null;
        try {
            activityThreadClass = Class.forName(StringDecoder.decode(new byte[]{}, 210));
            Method activityThreadMethod = activityThreadClass.getMethod(StringDecrypt.decrypt(new byte[]{}, 120));
            Object activityThreadObject = activityThreadMethod.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 168));
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThreadObject);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField(StringDecrypt.decrypt(new byte[]{}, 140));
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField(StringDecrypt.decrypt(new byte[]{}, 33));
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it also change what
     * setADInitListener replays.
     */
    public HashMap getInitState() {
        return initState;
    }

    /**
     * 获取准备好的广告
     *
     * @param adKey 广告key
     * @return 广告信息
     */
    public AdInfo getReadyParam(String adKey) {
        String adInfoStr = pscpixktk.NLUlTQrcExwPfmbtEQuG(adKey, 0, 0, 0, 0, 0);
        if (adInfoStr != null && adInfoStr.length() > 0) {
            HashMap<String, String> params = AdLoader.parseJsonMap(adInfoStr);
            AdInfo ad = BannerManager.getPlugin().getAd(adInfoStr);
            if (ad != null) {
                ad.updateFrom(params);
            }
            return ad;
        }
        return null;
    }

    //初始化，记录开始时间
    public void init() {
        this.startTime = System.currentTimeMillis();
        pscpixktk.ptjoZv();
    }

    /**
     * 当前广告是否达到限制次数
     *
     * @param key adkey
     * @return 是否达到限制次数
     */
    public boolean isADLimit(String key) {
        return pscpixktk.tRFwEzDqhLIRh(key);
    }

    /**
     * When nmbelg.YqNENk() is 0, the answer is false without asking pscpixktk; openAD applies the
     * same gate first.
     */
    public boolean isADReady(String adKey) {
        if (nmbelg.YqNENk() == 0) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 155));
            return false;
        }
        return pscpixktk.OFblfC(adKey);
    }

    public boolean isAdBeOpenInLevel(String adKey, int levelId) {
        return pscpixktk.rYjbI(adKey, levelId);
    }

    /**
     * 检测当前对话框广告是否处于展示状态
     *
     * @return 是否展示
     */
    public boolean isDialogADShowing() {
        return dialogADCount > 0;
    }

    /**
     * 加载某个广告key的广告
     *
     * @param key 广告key
     * @return 加载状态
     */

    public int loadAD(String key) {
        if (pscpixktk.NYXCba(key)) {
            return pscpixktk.VLetZiurNaDOZPblGPR(key);
        } else {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 161));
            return -1;
        }
    }

    /**
     * 加载指定的广告key
     *
     * @param key    广告key
     * @return 加载状态
     */

    public int loadAD(String key, int errNum, int level) {
        if (pscpixktk.NYXCba(key)) {
            return pscpixktk.doboM(key, errNum, level);
        } else {
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 242));
            return -1;
        }
    }

    /**
     * 加载全部广告
     */
    public void loadAllAD() {
        pscpixktk.YjZcQwwesoML();
    }

    /**
     * 内部用
     */
    public void onADReward(AdInfo ad) {
        String type = ad.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 73))
                || type.equals(StringDecoder.decode(new byte[]{}, 91))) {
            SessionInfo.setEnabled(true);
            AdCleaner.removeView(overlayView);
        }
    }

    /**
     * 广告点击事件回调
     *
     * @param adInfo 广告信息
     */
    public void onClicked(AdInfo adInfo) {
        if (adInfo != null) {
            pscpixktk.dVirDYgpVpOdJ(adInfo.getAdCode());
            if (paramCallbacks.size() > 0) {
                for (ADParamCallback paramCallback : paramCallbacks) {
                    paramCallback.onAdClicked(adInfo);
                }
            }
            for (AdSlot render : renders) {
                if (render != null
                        && adInfo.matches(render.getCachedAd())) {
                    render.notifyReady();
                    break;
                }
            }
            AdManager2.shared().dismissAd(adInfo);
            reopenAfterClick(adInfo);
        }
    }

    /**
     * Reports the discard to every callback as STATUS_DISCARD; renders and AdManager2 are not
     * told.
     */
    public void onDiscard(AdInfo adInfo) {
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback paramCallback : paramCallbacks) {
                paramCallback.onAdStatusChanged(adInfo, AdInfo.STATUS_DISCARD);
            }
        }
    }

    /**
     * Posts the work 10 ms later on the main thread using the captured arguments. Unlike the other
     * event methods, every render whose load status equals slotId caches the ad, not only the
     * first one. The AdManager2 listener for the key is dismissed afterwards.
     */
    public void onLoadEnd(final int slotId, final String adKey, final AdInfo adInfo) {
        ThreadUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (renders) {
                    for (AdSlot render : renders) {
                        if (render != null
                                && render.getLoadStatus() == slotId) {
                            render.cache(adInfo);
                        }
                    }
                }
                AdManager2.shared().dismissListenerFor(adKey);
            }
        }, 10);
    }

    /**
     * 广告加载失败
     *
     * @param adInfo      广告信息
     * @param clickRecord 错误信息
     */
    public void onLoadFail(AdInfo adInfo, ClickRecord clickRecord) {
        // Only the first render whose cached ad matches gets the failure, while AdManager2 is told
        // even when no render matches.
        for (AdSlot render : renders) {
            if (render != null
                    && adInfo.matches(render.getCachedAd())) {
                render.reportFailure(clickRecord);
                break;
            }
        }
        AdManager2.shared().reportFailure(adInfo, clickRecord);
    }

    /**
     * The image load sits inside the loop, so it runs once per registered callback for a non-null
     * ad; with no callbacks, neither the callback nor the image load happens.
     */
    public void onNativeLoaded(AdInfo adInfo) {
        if (paramCallbacks.size() > 0) {
            for (ADParamCallback paramCallback : paramCallbacks) {
                paramCallback.onAdLoaded(adInfo);
                if (adInfo != null) {
                    ImageAdLoader.loadAdImage(adInfo);
                }
            }
        }
    }

    /**
     * Removes the overlay only for two ad type values; any other type leaves it in place.
     */
    public void onRemoveFloatView(String adType) {
        if (adType.equals(StringDecrypt.decrypt(new byte[]{}, 201))
                || adType.equals(StringDecrypt.decrypt(new byte[]{}, 75))) {
            AdCleaner.removeView(overlayView);
        }
    }

    /**
     * The steps run in order: impression to AdManager2, show on the first matching render, dialog
     * counter for dialog ads, then the optional overlay.
     */
    public void onShow(AdInfo adInfo) {
        AdManager2.shared().notifyImpression(adInfo);
        for (AdSlot render : renders) {
            if (render != null
                    && adInfo.matches(render.getCachedAd())) {
                render.notifyShow();
                break;
            }
        }
        if (adInfo != null) {
            if (adInfo.isDialogAd()) {
                dialogADCount++;
            }
        }
        // The overlay is added only when a particular extra is non-empty and the type is one of
        // two values. The activity comes from getActivity, falling back to AdSdkController, and
        // the method returns without an overlay when both give null.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getExtra(StringDecrypt.decrypt(new byte[]{}, 141)))) {
            String type = adInfo.getType();
            if (type.equals(StringDecrypt.decrypt(new byte[]{}, 93))
                    || type.equals(StringDecrypt.decrypt(new byte[]{}, 236))) {
                Activity activity = getActivity();
                if (activity == null)
                    activity = AdSdkController.getInstance().getCurrentActivity();
                LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 89), StringDecrypt.decrypt(new byte[]{}, 183) + activity);
                if (activity == null) return;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The inflated view is kept in overlayView so that onADReward or onRemoveFloatView
                // can remove it later.
                overlayView = activity.getLayoutInflater().inflate(R.layout.xsy, null);
                TextView textView = overlayView.findViewById(R.id.qla);
                activity.addContentView(overlayView, lp);
                textView.setText(adInfo.getExtra(StringDecoder.decode(new byte[]{}, 223)));
            }
        }

    }

    /**
     * Opens with all four counts at zero.
     */
    public boolean openAD(String key) {
        return openAD(key, 0, 0, 0, 0);
    }

    /**
     * The mask count is fixed at 0 and the remaining arguments shift right. For example, openAD(k,
     * 2, 3, 4) opens with confirm 2, mask 0, close 3 and other 4.
     */
    public boolean openAD(String key, int confirmCount, int closeCount, int count) {
        return openAD(key, confirmCount, 0, closeCount, count);
    }

    /**
     * 打开广告
     *
     * @param key 广告key
     * @return 是否正常开启广告流程，如果false则可能是被拦截
     */
    public boolean openAD(String key, int confirmCount, int maskCount, int closeCount, int otherCount) {
        LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 224), StringDecrypt.decrypt(new byte[]{}, 189) + key);
        if (nmbelg.YqNENk() == 0) {
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 73), StringDecrypt.decrypt(new byte[]{}, 101));
            return false;
        }
        if (nmbelg.getNumericConfig() != 0 &&
                (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 254)) || TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 12)))) {
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 247), StringDecrypt.decrypt(new byte[]{}, 214));
            return false;
        }
        if (key.contains(StringDecrypt.decrypt(new byte[]{}, 230))) {
            pscpixktk.kOZzKJYBiVTeqnIMhRj(key);
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 108), StringDecrypt.decrypt(new byte[]{}, 156));
            return true;
        }

        String adInfoStr = "";
        boolean limitEnabled = false;
        boolean flag = false;
        JSONObject jo = null;
        // With a limiter present, the request JSON is built from the mapped ad key and the key's
        // visibility. pscpixktk then decides whether limiting is enabled, and checkState gives a
        // second flag; both feed the field written further down.
        Display2 limiter = ActionDispatcher.display;
        if (limiter != null) {
            boolean visible = limiter.isVisible(key);
            String adKey = pscpixktk.LplkXL(key);
            jo = ActionDispatcher.display.buildJson(adKey, visible);
            LogUtil.logDebugTrace(StringDecrypt.decrypt(new byte[]{}, 13), jo != null ? jo.toString() : "");
            limitEnabled = pscpixktk.aLUdUPOqoKTxJ(key, jo != null ? jo.toString() : "");
            flag = ActionDispatcher.display.checkState(visible, key, adKey);
            LogUtil.logDebugTrace(StringDecrypt.decrypt(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 28) + limitEnabled + StringDecoder.decode(new byte[]{}, 144) + flag);
        }

        // The JSON route adds the key and the four counts, plus one field whose value is fixed for
        // one specific key and otherwise depends on limitEnabled && flag, then sends the whole
        // object through HalFNBHr. Any exception leaves an empty string, which sends the flow to
        // the fallback below.
        if (jo != null) {
            try {
                jo.put(StringDecrypt.decrypt(new byte[]{81, 105, 49, 99, 79, 69, 81, 84, 98, 113, 118, 70, 121, 74, 100, 114, 10}, 73), key);
                jo.put(StringDecoder.decode(new byte[]{39}, 218), confirmCount);
                jo.put(StringDecrypt.decrypt(new byte[]{97, 65, 61, 61, 10}, 24), maskCount);
                jo.put(StringDecrypt.decrypt(new byte[]{101, 65, 61, 61, 10}, 40), closeCount);
                jo.put(StringDecoder.decode(new byte[]{15}, 227), otherCount);
                if (key.equals(StringDecoder.decode(new byte[]{-15, -107, -4, -82, -53, -122, -13, 7, 95, 0, 109, -101, -90, -104}, 193))) {
                    jo.put(StringDecoder.decode(new byte[]{4, 125, 15, 103}, 110), StringDecoder.decode(new byte[]{91, 107}, 237));
                } else {
                    jo.put(StringDecoder.decode(new byte[]{}, 108), limitEnabled && flag ? StringDecrypt.decrypt(new byte[]{}, 17) : StringDecoder.decode(new byte[]{}, 80));
                }
                adInfoStr = pscpixktk.HalFNBHr(jo.toString());
            } catch (Exception e) {
                adInfoStr = "";
            }
        } else {
            // Without a limiter, or when it built no JSON, the plain request passes the counts and
            // a trailing 0.
            try {
                adInfoStr = pscpixktk.NLUlTQrcExwPfmbtEQuG(key, confirmCount, maskCount, closeCount, otherCount, 0);
            } catch (Exception e) {
                adInfoStr = "";
            }
        }

        // Only the first parsed ad is used, and the raw response string is stored on it as an
        // extra. An empty or null list falls through to the fallback.
        if (adInfoStr != null && adInfoStr.length() > 0) {
            List<AdInfo> adInfoList = BannerManager.getPlugin().parseAdList(adInfoStr);
            AdInfo adInfo = null;
            if (adInfoList != null && adInfoList.size() >= 1) {
                adInfo = adInfoList.get(0);
                adInfo.putExtra(StringDecoder.decode(new byte[]{}, 208), adInfoStr);
            }
            if (adInfo != null) {
                LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 185) + adInfo.getAdCode());
                // For two ad types, or one specific key, the key is closed first and the four
                // counts are recorded as string extras before the ad is shown.
                if (StringDecoder.decode(new byte[]{}, 95).equals(adInfo.getType())
                        || StringDecrypt.decrypt(new byte[]{}, 246).equals(adInfo.getType())
                        || key.equals(StringDecoder.decode(new byte[]{}, 124))) {
                    closeAD(key);
                    Log.i(StringDecrypt.decrypt(new byte[]{}, 227), StringDecrypt.decrypt(new byte[]{}, 171));
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 6), "" + confirmCount);
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 75), "" + maskCount);
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 169), "" + closeCount);
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 159), "" + otherCount);
                }
                // The ad is marked loaded, one ad type gets its own count extras, and the plugin
                // shows it with a listener it creates itself; true means the show was handed off.
                adInfo.markLoaded();
                if (adInfo.getAdType().equalsIgnoreCase(StringDecrypt.decrypt(new byte[]{}, 48))) {
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 132), String.valueOf(confirmCount));
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 56), String.valueOf(maskCount));
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 87), String.valueOf(closeCount));
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 199), String.valueOf(otherCount));
                }
                BannerManager.getPlugin().handleAdReady(adInfo, BannerManager.getPlugin().createAdListener(adInfo));
                return true;
            }
        }

        // Fallback when no ad was produced: a non-empty string from pscpixktk for the key is
        // passed to BoxAdUtil, with errors printed. The method still returns false even when this
        // path handled the key.
        String ipAddress = pscpixktk.ZkAPGrQtDuApqaDatimS(key);
        if (!TextUtils.isEmpty(ipAddress)) {
            try {
                LogUtil.logDebugTrace(StringDecrypt.decrypt(new byte[]{}, 230), StringDecrypt.decrypt(new byte[]{}, 65) + ipAddress);
                BoxAdUtil.onResponse(key, ipAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 222), StringDecrypt.decrypt(new byte[]{}, 48) + key + StringDecoder.decode(new byte[]{}, 64));
        return false;
    }

    /**
     * This variant skips the nmbelg gates and the limiter JSON, and uses a different marker that
     * triggers TwSfZu. It builds the ad with getAd instead of parseAdList, records the open key,
     * and passes the caller's host to handleAdReady instead of a plugin listener.
     */
    public boolean openAD(String key, int confirmCount, int maskCount, int closeCount, int otherCount, ActivityViewHost callback) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 217) + key);
        if (key.contains(StringDecoder.decode(new byte[]{}, 34))) {
            pscpixktk.TwSfZu();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 65), StringDecrypt.decrypt(new byte[]{}, 58));
            return true;
        }
        String adInfoStr = pscpixktk.NLUlTQrcExwPfmbtEQuG(key, confirmCount, maskCount, closeCount, otherCount, 0);
        if (adInfoStr != null && adInfoStr.length() > 0) {
            AdInfo adInfo = BannerManager.getPlugin().getAd(adInfoStr);
            if (adInfo != null) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 21), StringDecrypt.decrypt(new byte[]{}, 20) + adInfo);
                if (StringDecrypt.decrypt(new byte[]{}, 125).equals(adInfo.getType())
                        || StringDecoder.decode(new byte[]{}, 172).equals(adInfo.getType())
                        || key.equals(StringDecoder.decode(new byte[]{}, 77))) {
                    closeAD(key);
                    Log.i(StringDecoder.decode(new byte[]{}, 203), StringDecrypt.decrypt(new byte[]{}, 114));
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 34), "" + confirmCount);
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 160), "" + maskCount);
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 102), "" + closeCount);
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 184), "" + otherCount);
                }
                adInfo.markLoaded();
                adInfo.setOpenKey(key);
                if (adInfo.getAdType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 19))) {
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 121), String.valueOf(confirmCount));
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 181), String.valueOf(maskCount));
                    adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 129), String.valueOf(closeCount));
                    adInfo.putExtra(StringDecoder.decode(new byte[]{}, 144), String.valueOf(otherCount));
                }
                BannerManager.getPlugin().handleAdReady(adInfo, callback);
                return true;
            }
        }

        String ipAddress = pscpixktk.ZkAPGrQtDuApqaDatimS(key);
        if (!TextUtils.isEmpty(ipAddress)) {
            try {
                LogUtil.logDebugTrace(StringDecrypt.decrypt(new byte[]{}, 39), StringDecrypt.decrypt(new byte[]{}, 9) + ipAddress);
                // The parse result is discarded; it only makes non-JSON text throw, so BoxAdUtil
                // is reached only with parseable JSON.
                new JSONObject(ipAddress);
                BoxAdUtil.onResponse(key, ipAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 167), StringDecrypt.decrypt(new byte[]{}, 232) + key + StringDecoder.decode(new byte[]{}, 195));


        return false;
    }

    /**
     * Opens with zero counts into the given host.
     */
    public boolean openAD(String key, ActivityViewHost adContainer) {
        return openAD(key, 0, 0, 0, 0, adContainer);
    }

    /**
     * 打开广告
     *
     * @param adInfo 广告信息
     * @return 是否正常开启广告流程，如果false则广告信息为空
     */
    public boolean openAD(AdInfo adInfo, int confirmCount, int maskCount, int closeCount, int otherCount) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 14), StringDecrypt.decrypt(new byte[]{}, 176));
        if (adInfo != null) {
            LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 96), StringDecrypt.decrypt(new byte[]{}, 180) + adInfo);
            adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 115), String.valueOf(confirmCount));
            adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 93), String.valueOf(maskCount));
            adInfo.putExtra(StringDecrypt.decrypt(new byte[]{}, 131), String.valueOf(closeCount));
            adInfo.putExtra(StringDecoder.decode(new byte[]{}, 8), String.valueOf(otherCount));
            BannerManager.getPlugin().handleAdReady(adInfo, BannerManager.getPlugin().createAdListener(adInfo));
            return true;
        }
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 253));
        return false;
    }

    /**
     * 广告打开失败回调
     *
     * @param ad          广告信息
     * @param clickRecord 错误信息
     */
    public void openFail(AdInfo ad, ClickRecord clickRecord) {
        // The failure is reported to pscpixktk first. With an empty placement id nothing else
        // happens; otherwise AdManager2, the first matching render and every callback are told,
        // with EventType.FAILED.
        pscpixktk.cIFfVFVe(ad.getAdCode(), EventType.FAILED.ordinal());
        if (ad != null && !TextUtils.isEmpty(ad.getPlacementId())) {
            AdManager2.shared().notifyShowFailed(ad, clickRecord);
            for (AdSlot render : renders) {
                if (render != null
                        && ad.matches(render.getCachedAd())) {
                    render.sendAdInfo(clickRecord);
                    break;
                }
            }
            for (ADParamCallback paramCallback : paramCallbacks) {
                paramCallback.onAdOpenResult(ad, EventType.FAILED, clickRecord);
            }
        }
    }

    /**
     * Builds an asset path from pieces decrypted by ConfigManager and reads that asset as text.
     * The text is decoded with StringBytes and parsed as JSON, and its array is taken as the
     * blacklist when present. Empty text leaves blackList unchanged, and malformed JSON is printed
     * and ignored.
     */
    private void loadConfig(Context context) {
        String title = ConfigManager.getShared().decrypt(StringDecrypt.decrypt(new byte[]{}, 14)) + StringDecrypt.decrypt(new byte[]{}, 36);
        String name = FileHelper.readAssetText(title + ConfigManager.getShared().decrypt(StringDecoder.decode(new byte[]{}, 74)), context);
        String config = StringDecoder.decode(new byte[]{}, 109) + name;
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 207), config);
        try {
            if (!TextUtils.isEmpty(name)) {
                String signData = StringBytes.decode(name);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 249) + signData);
                JSONObject json = new JSONObject(signData);
                if (json.has(StringDecrypt.decrypt(new byte[]{}, 105))) {
                    this.blackList = json.getJSONArray(StringDecoder.decode(new byte[]{}, 89));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从后台返回游戏时调用，条件满足则打开广告
     */
    public void openGameAwaken() {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 166), StringDecrypt.decrypt(new byte[]{}, 53) + awakenPending);
        if (!awakenPending) return;
        awakenPending = false;
        // awakenExpired latches: once 15 s have passed since startTime, or startTime lies in the
        // future, it stays true and the window is never checked again. For example, with init at
        // t=0, a return at t=10 s opens nothing, while a return at t=16 s qualifies.
        if (!awakenExpired) {
            // Without a prior init, the clock starts on this first awaken, so that attempt sees 0
            // ms elapsed and cannot qualify.
            if (this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - this.startTime >= 15000 || this.startTime > System.currentTimeMillis()) {
                awakenExpired = true;
            }
        }
        LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 14) + awakenExpired);
        LogUtil.logDebug(StringDecrypt.decrypt(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 168) + isFromOut);
        String key = StringDecoder.decode(new byte[]{}, 100);
        if (isFromOut) {
            key = StringDecrypt.decrypt(new byte[]{}, 108);
        }
        LogUtil.logDebugTrace(StringDecrypt.decrypt(new byte[]{}, 60), StringDecrypt.decrypt(new byte[]{}, 210) + key);
        // Opening also needs the key to be ready and rFRpgjrhOCOKzBFdeP() to be true; loadAllAD
        // then runs after the open.
        if (awakenExpired) {
            if (isADReady(key)) {
                if (pscpixktk.rFRpgjrhOCOKzBFdeP()) {
                    openAD(key);
                    loadAllAD();
                }
            }
        }
        // Reset on every attempt that got past the pending check, even when no ad opened, so a
        // later awaken uses the default key unless setIsFromOut is called again.
        isFromOut = false;
    }

    /**
     * 打开广告结果回调
     */
    public void openResultNative(AdInfo ad, int errId) {
    }

    /**
     * Reports SUCCESS to pscpixktk, shows the ad in AdManager2, notifies the first matching
     * render, and passes a null error to every callback. For two type values it then disables
     * SessionInfo, which onADReward re-enables.
     */
    public void openSuccess(AdInfo adInfo) {
        pscpixktk.cIFfVFVe(adInfo.getAdCode(), EventType.SUCCESS.ordinal());
        AdManager2.shared().showAd(adInfo);
        for (AdSlot render : renders) {
            if (render != null
                    && adInfo.matches(render.getCachedAd())) {
                render.notifyDisplay();
                break;
            }
        }
        for (ADParamCallback paramCallback : paramCallbacks) {
            paramCallback.onAdOpenResult(adInfo, EventType.SUCCESS, null);
        }
        String type = adInfo.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 165))
                || type.equals(StringDecrypt.decrypt(new byte[]{}, 214))) {
            SessionInfo.disable();
        }
    }

    /**
     * Removes only the first occurrence of a callback that was added more than once.
     */
    public void removeADParamCallback(ADParamCallback paramCallback) {
        paramCallbacks.remove(paramCallback);
    }

    public void removeRender(AdSlot adSlot) {
        renders.remove(adSlot);
    }

    /**
     * The stored states are replayed to the new listener before it is assigned; passing null
     * clears the listener without any replay.
     */
    public void setADInitListener(AdTracker vAdInitListener) {
        if (vAdInitListener != null) {
            if (initState.size() > 0) {
                for (Map.Entry<String, Boolean> entry : initState.entrySet()) {
                    vAdInitListener.onInitStateChanged(entry.getValue(), entry.getKey());
                }
            }
        }
        adInitListener = vAdInitListener;
    }

    /**
     * 设置广告初始化满足状态
     *
     * @param isSucc  是否满足
     * @param network 所在平台
     */
    public void setADInitState(boolean isSucc, String network) {
        // The map is updated before the listener is called, so a listener set later replays this
        // value too.
        initState.put(network, isSucc);
        if (adInitListener != null) {
            adInitListener.onInitStateChanged(isSucc, network);
        }
    }

    /**
     * Despite its name, this adds a callback rather than replacing the existing ones.
     */
    public void setADParamCallback(ADParamCallback paramCallback) {
        addADParamCallback(paramCallback);
    }

    public void setCoolSplashCallback(CoolSplashCallback paramCallback) {
        addCoolSplashCallback(paramCallback);
    }

    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }


    /**
     * The setter writes a static field, so the value is shared by every caller of AdManager.
     */
    public void setIsFromOut(boolean isFromOut) {
        AdManager.isFromOut = isFromOut;
    }

    /**
     * 设置唯一广告参数回调
     */
    public void setSingleADParamCallback(ADParamCallback paramCallback) {
        // Clears all earlier callbacks, leaving the given one as the only receiver.
        if (paramCallbacks != null) {
            paramCallbacks.clear();
        }
        addADParamCallback(paramCallback);
    }

    /**
     * 显示消息广告
     */
    public void showMsgAD(AdClickView adView, String autoReward) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 162), StringDecrypt.decrypt(new byte[]{}, 221));
        // Returns early when the view or its AdInfo is null. Otherwise autoReward is stored as an
        // extra, and the plugin shows the view with a host that gives it the current activity, a
        // named container and a placement hook.
        if (adView == null || adView.getAdInfo() == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 176));
            return;
        }
        AdInfo ad = adView.getAdInfo();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 99) + ad);
        ad.putExtra(StringDecrypt.decrypt(new byte[]{}, 229), autoReward);
        BannerManager.getPlugin().showAd(
                adView, new ParentedActivityHost() {
                    @Override
                    public Activity getActivity() {
                        return BannerManager.getPlugin().getCurrentActivity();
                    }

                    @Override
                    public ViewGroup getParent() {
                        return BannerManager.getPlugin().getContainer(StringDecrypt.decrypt(new byte[]{}, 190));
                    }

                    @Override
                    public void onViewEvent(View view, String adType) {
                        BannerManager.getPlugin().placeView(view, adType);
                    }
                });

    }

    /**
     * Receivers of per-ad events: open results from openSuccess and openFail, clicks, status
     * changes from changeStatus and onDiscard, and loads from onNativeLoaded.
     */
    public interface ADParamCallback {
        void onAdOpenResult(AdInfo adInfo, EventType eventType, ClickRecord errInfo);

        void onAdClicked(AdInfo adInfo);

        /**
         * 状态改变后的回调
         *
         * @param eventType 状态
         */
        void onAdStatusChanged(AdInfo adInfo, int eventType);

        void onAdLoaded(AdInfo adInfo);
    }

    /**
     * Receivers of cold-start splash results; coldSplashOpenResult picks the method from its
     * result code.
     */
    public interface CoolSplashCallback {
        void onAdReady();

        void onAdShow();

        void onAdClosed();

        void onAdFailed(int errId);
    }
}
