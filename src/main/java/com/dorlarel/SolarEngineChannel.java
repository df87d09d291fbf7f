/*
 * Connects the app's analytics layer to the SolarEngine SDK. init registers two listeners with the
 * shared AnalyticsManager: the first runs SDK pre-initialization, attribution and initialization,
 * and the second routes named events into reportTj. Attribution data becomes stored ids and an
 * ad-request report, either directly or, for some media without a cached MAC, after a
 * BuyChannelRequest round trip. Events that arrive before initialization succeeds wait in
 * eventQueue, while reportkafka sends each event to the analytics SDK once, guarded by a stored
 * flag.
 */
package com.dorlarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.l.y.StringDecoder;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.events.AnalyticsManager;
import analytics.events.AnalyticsTracker;
import app.remote.config4.ResultCallback;
import app.remote.config4.StringCallback;
import app.telemetry.report.AdSdkController;
import app.sdk.core.base.action.ActionDispatcher;
import app.core.base.sdk.module.callback.DialogFinishCallback;
import app.task.executor.TaskExecutor;
import app.util.AppUtil;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.StringTable;
import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public class SolarEngineChannel extends AnalyticsTracker {
    public  static final String TAG = StringDecryptKt.decryptString(new byte[]{}, 100);
    /**
     * Set true only when initialization reports code 0. Until then, reportTj queues events instead
     * of tracking them.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * Holds event names waiting for initialization. They are replayed in arrival order and the
     * list is cleared afterwards.
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * Static, so one listener serves every instance and BuyChannelCallback. Each caller checks it
     * for null before calling onFinish.
     */
    static DialogFinishCallback mSolarAttributionResultListener;

    @Override
    public boolean init(Context context) {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 191), StringDecryptKt.decryptString(new byte[]{}, 42));
        DeviceInfo.putStringSetting(StringDecoder.decode(new byte[]{}, 189), StringDecryptKt.decryptString(new byte[]{}, 162));
        // SDK setup runs only when content is empty or equals one specific value. Any other
        // content returns without initializing.
        AnalyticsManager.getShared().addListener(new StringCallback() {
            @Override
            public void onResult(String content) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 68) + content);
                if (!TextUtils.isEmpty(content) && !TextUtils.equals(StringDecoder.decode(new byte[]{}, 139), content)) {
                    return;
                }
                // The channel passed to preInit and initialize comes from app metadata.
                // initSDKAndAttribution separately sets DeviceInfo's channel on the manager.
                String channel = AppUtil.getMetaDataValue(AdSdkController.getInstance().getContext(), StringDecryptKt.decryptString(new byte[]{}, 132));
                SolarEngineManager.getInstance().preInit(context, channel);
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 237), StringDecryptKt.decryptString(new byte[]{}, 87) + channel);
                initSDKAndAttribution(context, channel);
            }
        });

        AnalyticsManager.getShared().addEventListener(StringDecoder.decode(new byte[]{}, 227), new ResultCallback() {
            @Override
            public void onResult(String resultType, String resultValue) {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 176) + resultType + StringDecoder.decode(new byte[]{}, 234) + resultValue);
                // Only one result type is forwarded, and its value is used as the event name.
                if (resultType.equals(StringDecryptKt.decryptString(new byte[]{}, 228)))
                    reportTj(resultValue);
            }
        });
        // This is the only return, so init always reports true. The outcome of SDK setup shows
        // only through the callbacks.
        return true;
    }

    private void initSDKAndAttribution(Context context, String channel) {
        String ch = DeviceInfo.getChannel();
        SolarEngineManager.getInstance().setChannel(ch);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 98) + ch);

        // Debug mode is on only when the stored flag is exactly 1; any other value, such as 0 or
        // 2, leaves it off.
        boolean isDebug = DeviceInfo.getStoredFlag() == 1 ? true : false;
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 126) + isDebug);

        SolarEngineConfig solarEngineConfig = new SolarEngineConfig.Builder()
                .logEnabled()
                .enable2GReporting(true)
                .isDebugModel(isDebug)
                .build();

        // A stored true skips the attribution listener and notifies the result listener at once.
        // The default of false keeps attribution on.
        boolean closeSolar = KvStore.getBoolean(StringDecoder.decode(new byte[]{}, 223), false);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 234) + closeSolar);
        if (!closeSolar) {
            solarEngineConfig.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int errorCode) {
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 169), StringDecryptKt.decryptString(new byte[]{}, 188) + errorCode);
                    // On failure the manager's current attribution is still read and parsed if
                    // present. Without it, only the result listener is notified.
                    JSONObject jsonObject = SolarEngineManager.getInstance().getAttribution();
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 231) + jsonObject);
                    if (jsonObject != null) {
                        parseJson(jsonObject);
                    } else if (mSolarAttributionResultListener != null) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 144), StringDecryptKt.decryptString(new byte[]{}, 94) + jsonObject);
                    parseJson(jsonObject);
                }
            });
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 35), StringDecryptKt.decryptString(new byte[]{}, 90));
        } else if (mSolarAttributionResultListener != null) mSolarAttributionResultListener.onFinish();

        // Initialization runs whether or not the attribution listener was attached.
        SolarEngineManager.getInstance().initialize(context, channel, solarEngineConfig, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                if (code == 0) {
                    // On code 0 a fixed event goes through reportkafka. Setting the flag then
                    // switches reportTj from queuing to direct tracking before the queued names
                    // are replayed.
                    reportkafka(StringDecoder.decode(new byte[]{}, 34));
                    isSolarInitSuccess = true;

                    String finalDistinctId = SolarEngineManager.getInstance().getDistinctId();
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 159), StringDecryptKt.decryptString(new byte[]{}, 210) + code + StringDecoder.decode(new byte[]{}, 80) + finalDistinctId);

                    // Events reported before initialization finished are sent now
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String eventName : eventQueue) {
                            trackSoarEngine(eventName);
                        }
                        // Cleared after the replay so the same names are not tracked again on a
                        // later flush.
                        eventQueue.clear();
                    }
                } else {
                    // A non-zero code is only logged. The flag stays false, so later events keep
                    // queuing.
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 71) + code);
                }
            }
        });
    }

    /**
     * Missing keys read as empty strings through optString, so toLowerCase below cannot meet null.
     * Any exception is caught and logged, and on that path the result listener is not notified.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 1) + jsonObject.toString());
            if (jsonObject == null) {
                return;
            }

            String ch = jsonObject.optString(StringDecoder.decode(new byte[]{}, 190));
            String aid = jsonObject.optString(StringDecoder.decode(new byte[]{}, 8));
            String mac = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 192));
            String pID = jsonObject.optString(StringDecoder.decode(new byte[]{}, 76));
            String media = jsonObject.optString(StringDecoder.decode(new byte[]{}, 11));
            // One specific media value is replaced by another before it is used below.
            if (TextUtils.equals(StringDecryptKt.decryptString(new byte[]{}, 166), media)) {
                media = StringDecryptKt.decryptString(new byte[]{}, 89);
            }

            // mac, pID and aid are stored only when isAllNumStr accepts them. A rejected or empty
            // value writes nothing, so any earlier stored value stays.
            boolean cachedMac = isAllNumStr(mac);
            if (cachedMac)
                KvStore.putString(StringTable.KEY_MAC, mac);

            boolean cachedTaboo = isAllNumStr(pID);
            if (cachedTaboo)
                KvStore.putString(StringTable.KEY_PID, pID);

            boolean cachedAid = isAllNumStr(aid);
            if (cachedAid)
                KvStore.putString(StringTable.KEY_AID, aid);

            // This int marker is written whenever parsing reaches this point, before either branch
            // below.
            KvStore.putInt(StringDecryptKt.decryptString(new byte[]{}, 38), 1);

            String lowerMedia = media.toLowerCase();
            String mac2 = DeviceInfo.getCachedMacAddress();
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 132), StringDecryptKt.decryptString(new byte[]{}, 204) + lowerMedia + StringDecryptKt.decryptString(new byte[]{}, 21) + mac2);
            // When the lowercased media contains a given substring and no MAC is cached, the alias
            // is fetched through BuyChannelRequest with the unlowered media and aid.
            // BuyChannelCallback then reports and notifies the listener, so this branch returns
            // without doing either.
            if (lowerMedia.contains(StringDecryptKt.decryptString(new byte[]{}, 212)) && TextUtils.isEmpty(mac2)) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 0), StringDecryptKt.decryptString(new byte[]{}, 170));
                oppoStoreAccountIdHandle(media, aid);

                return;
            }
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 183), StringDecryptKt.decryptString(new byte[]{}, 167));
            // On the direct path, media and ch go to reportAdRequest. This is the same call
            // setBuyChannel makes with the channel code and the fetched alias.
            AdSdkController.getInstance().reportAdRequest(media, ch, 0);
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 57), StringDecryptKt.decryptString(new byte[]{}, 204));
            }

            // This boolean marker is stored only on the direct path.
            KvStore.putBoolean(StringDecoder.decode(new byte[]{}, 25), true);
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 47) + localThrowable);
        }
    }

    /**
     * Called by BuyChannelCallback. channel is the request's channel code, and alias is the
     * decoded payload or an empty string.
     */
    final void setBuyChannel(String channel, String alias) {
        AdSdkController.getInstance().reportAdRequest(channel, alias, 0);
    }

    /**
     * Returns false for null or empty input. A string with one specific prefix has its first
     * character dropped and the rest matched against one pattern. Any other string is matched
     * whole against a second pattern.
     */
    private boolean isAllNumStr(String str) {
        boolean isAllNumStr = false;
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, 85))) {
                String wechat = str.substring(1, str.length());
                if (wechat.matches(StringDecoder.decode(new byte[]{}, 215))) {
                    isAllNumStr = true;
                }
            } else {
                if (str.matches(StringDecryptKt.decryptString(new byte[]{}, 26))) {
                    isAllNumStr = true;
                }
            }
        }
        return isAllNumStr;
    }

    /**
     * Hands the lookup to TaskExecutor rather than running it inline. uid becomes the account id
     * and channel becomes the channel code.
     */
    private void oppoStoreAccountIdHandle(final String channel, final String uid) {
        TaskExecutor.getInstance().execute(new BuyChannelRequest(this, uid, channel));
    }

    /**
     * One event name, matched ignoring case, is dropped when a stored int is non-zero; otherwise
     * it is renamed and an int of 1 is stored. Every name that is not dropped is queued or tracked
     * according to isSolarInitSuccess. It is also passed to reportkafka, which does not wait for
     * initialization.
     */
    private void reportTj(String eventName) {
        if (eventName.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 198))) {
            if (KvStore.getInt(StringDecryptKt.decryptString(new byte[]{}, 146), 0) != 0) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 68), StringDecryptKt.decryptString(new byte[]{}, 63));
                return;
            }
            eventName = StringDecoder.decode(new byte[]{}, 112);
            KvStore.putInt(StringDecoder.decode(new byte[]{}, 124), 1);
        }

        if (!isSolarInitSuccess) {
            if (eventQueue != null)
                eventQueue.add(eventName);
        } else {
            trackSoarEngine(eventName);
        }
        reportkafka(eventName);
    }

    /**
     * Four specific contents are never reported. Any other content is sent once under a key of a
     * fixed prefix plus the content: a second call with the same content stops at the stored-flag
     * check. The flag is written only after trackEvent, so when ActionDispatcher.analyticsSdk is
     * null nothing is stored and a later call tries again.
     */
    private void reportkafka(String content) {
        if (StringDecryptKt.decryptString(new byte[]{}, 238).equals(content) || StringDecryptKt.decryptString(new byte[]{}, 247).equals(content) || StringDecryptKt.decryptString(new byte[]{}, 3).equals(content) || StringDecryptKt.decryptString(new byte[]{}, 184).equals(content)) {
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 125), StringDecryptKt.decryptString(new byte[]{}, 232));
            return;
        }
        // Each event is reported only once
        String kK_reportKafka = StringDecoder.decode(new byte[]{}, 252) + content;
        if (KvStore.getBoolean(kK_reportKafka, false)) {
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 226), content + StringDecryptKt.decryptString(new byte[]{}, 56));
            return;
        }

        if (null != ActionDispatcher.analyticsSdk) {
            // The event carries the content plus the cached Android id, serial, stored secret and
            // IMEI under fixed keys, sent as one named event.
            HashMap<String, String> arg = new HashMap<>();
            arg.put(StringDecryptKt.decryptString(new byte[]{}, 152), content);
            String str = DeviceInfo.getCachedAndroidId();
            arg.put(StringDecoder.decode(new byte[]{}, 28), str);
            str = DeviceInfo.getCachedSerial();
            arg.put(StringDecryptKt.decryptString(new byte[]{}, 129), str);
            str = DeviceInfo.getStoredSecret();
            arg.put(StringDecoder.decode(new byte[]{}, 85), str);
            str = DeviceInfo.getImei();
            arg.put(StringDecoder.decode(new byte[]{}, 126), str);
            ActionDispatcher.analyticsSdk.trackEvent(AdSdkController.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 74), arg);

            KvStore.putBoolean(kK_reportKafka, true);
        }
    }

    public static void setSolarAttributionResultListener(DialogFinishCallback listener) {
        mSolarAttributionResultListener = listener;
    }

    /**
     * The tracker's event and lifecycle hooks are empty. Events reach this class only through the
     * AnalyticsManager listener registered in init.
     */
    @Override
    public void event(Context context, String content) {

    }

    @Override
    public void event(Context context, String content, String key) {

    }

    @Override
    public void event(Context context, String content, HashMap<String, String> arg) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }


    /**
     * Purchases reported through pay are ignored. trackSoarEngine builds its own purchase event
     * from fixed values instead.
     */
    @Override
    public void pay(double amount, double orderId, int count) {

    }

    @Override
    public void pay(double amount, String currencyType, int payment, double productId, int count) {

    }

    /**
     * Chooses the SDK call by event name, compared ignoring case: one name becomes a register
     * event, another a purchase built from fixed values, and any other a custom event under its
     * own name. Exceptions are printed and swallowed, so one failing event does not stop the
     * replay of the rest of the queue.
     */
    private void trackSoarEngine(String eventName) {
        try {
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 61), StringDecryptKt.decryptString(new byte[]{}, 183) + eventName);
            if (eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 69))) {

                SERegisterEventModel model = new SERegisterEventModel(StringDecryptKt.decryptString(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 70), null);
                SolarEngineManager.getInstance().trackAppRegister(model);
            } else if (eventName.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 125))) {

                SEPurchaseEventModel model = new SEPurchaseEventModel("", 1.0, StringDecryptKt.decryptString(new byte[]{}, 231), "", "", "", 1, 1, "", null);

                SolarEngineManager.getInstance().trackPurchase(model);
            } else {

                SECustomEventModel model = new SECustomEventModel(eventName, null, null);

                SolarEngineManager.getInstance().track(model);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
