/*
 * Collects app events in one shared instance, adds common fields to each, and routes it to one of
 * four places: a gate that may absorb it, a buffer used before setup finishes, a direct post for
 * allowed keys, or a local cache flushed in batches. Callers should run attachApplication and
 * init(Context) first; until init(Context) completes, trackEvent hands events to AppDataStore
 * instead of the cache. For activities implementing IBase, the time from creation or app resume to
 * pause is kept in pointTime and reported to ReportConfigStore in milliseconds.
 */
package analytics.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.analytics.tracking.DeviceInfoCollector;
import app.network.AppDataStore;
import app.database.helpers.ReportCache;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public class SessionTracker {
    /**
     * Start time in milliseconds of the current measured span, with 0 meaning no span is open;
     * onActivityCreated and onAppResumed open it, and onActivityPaused consumes and resets it.
     */
    private long pointTime = 0;
    /**
     * Set only after every step of init(Context) succeeds, so a throw leaves it false, lets init
     * be retried, and keeps trackEvent buffering.
     */
    private boolean hasInit = false;
    public Context context;
    private static SessionTracker tracker;

    /**
     * Time of the latest onAppResumed call; nothing in this class reads it.
     */
    public long nowDateTime = 0;

    // when the application attached: the start the report map's elapsed time counts from
    public long starttime = 0;


    private SessionTracker() {
    }

    /**
     * Returns true only when RemoteConfigManager allows the key and the event was posted straight
     * to ReportCache; false tells trackEvent to write it to the cache instead.
     */
    private boolean reportToJsonEvent(String key, Map<String, Object> info) {
        boolean inWhite = RemoteConfigManager.getInstance().isInAllowed(key);
        if (inWhite) {
            ReportCache.getInstance().postEvent(key, info);
            return true;
        }
        return false;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static SessionTracker getInstance() {
        if (tracker == null) {
            tracker = new SessionTracker();
        }
        return tracker;
    }

    /**
     * Non-empty input comes back trimmed; null or empty input is returned as is, so trackEvent can
     * pass a null action onward.
     */
    private String removeLeftRight(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return str.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return str;
    }

    public void TapTooManyTimes(int type, String btn, String target) {
        // The record goes through trackEvent, so it passes the same gate and gets the same common
        // fields as any other event.
        HashMap<String, Object> map = ReportConfigStore.getInstance().buildRecord(type, btn, target);
        trackEvent(StringDecoder.decode(new byte[]{}, 175), map);
    }

    /**
     * Unlike init(Context), this neither stores a context nor sets hasInit.
     */
    public void init(Application application) {
        // 初始化
        RemoteConfigManager.getInstance().refresh();
        AppDataStore.getInstance().loadEvents();

    }


    public void attachApplication(Application application) {
        this.context = application;
        // Stores the attach time in milliseconds.
        starttime = TimeUtils.getInstance().getNowDate().getTime();
    }

    // level state: 0 = start, 1 = finish, -1 = fail
    public void trackLevel(int state, String level, String value) {
        // The three values are stored under fixed keys and sent through the normal trackEvent
        // path.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecryptKt.decryptString(new byte[]{}, 301), state);
        map.put(StringDecryptKt.decryptString(new byte[]{}, 302), level);
        map.put(StringDecryptKt.decryptString(new byte[]{}, 303), value);
        trackEvent(StringDecryptKt.decryptString(new byte[]{}, 300), map);
    }

    public void init(Context context) {
        // Makes repeated calls no-ops once a run has fully succeeded.
        if (hasInit) {
            return;
        }
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 191), StringDecryptKt.decryptString(new byte[]{}, 3));

        this.context = context;

        try {

            loadConfig();
            EventReporter.getInstance().scheduleReports();

            AppDataStore.getInstance().setIntPref(StringDecryptKt.decryptString(new byte[]{}, 108), 0);
            RemoteConfigManager.getInstance().fetchRemote();
            TimeUtils.getInstance().syncTime();
            ReportCache.getInstance().init(context);
            DeviceInfoCollector.getInstance().collectDeviceInfo();
            ReportConfigStore.getInstance().loadFromPrefs();
            AnalyticsListener.getInstance().start();
            AppDataStore.getInstance().loadValues();
            AppDataStore.getInstance().loadSession();
            ReportCache.getInstance().flushLogs();
            // Reached only if none of the steps above threw.
            hasInit = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 107) + throwable);
        }

    }

    /**
     * Returns true when trackEvent must stop. That happens in three cases: AppDataStore's int
     * preference is 0; the stored config string equals a fixed value and the key is not in the
     * ordered list; or the key has a list tier, in which case RemoteConfigManager records the
     * event instead. Returns false to let normal tracking continue.
     */
    public boolean onDoEvent(String key, Map<String, Object> value) {
        if (AppDataStore.getInstance().getIntPref() == 0) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 46), StringDecryptKt.decryptString(new byte[]{}, 6));
            return true;
        }
        String cfg = KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 29), "");
        String keys = StringDecryptKt.decryptString(new byte[]{}, 10);
        if (keys.equals(cfg)) {
            if (!RemoteConfigManager.getInstance().isInOrderedList(key)) {
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 253), key + StringDecoder.decode(new byte[]{}, 113) + cfg + StringDecryptKt.decryptString(new byte[]{}, 55));
                return true;
            }
        }
        int subPower = RemoteConfigManager.getInstance().getListTier(key);
        // A tier of -1 means the key belongs to no list.
        if (subPower != -1) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 10), StringDecryptKt.decryptString(new byte[]{}, 41) + key + StringDecryptKt.decryptString(new byte[]{}, 9) + value);
            RemoteConfigManager.getInstance().recordEvent(subPower, key, value);
            return true;
        }
        return false;
    }

    public void onActivityCreated(Activity activity) {
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 187), StringDecryptKt.decryptString(new byte[]{}, 7) + activity.getLocalClassName());
        if ((activity instanceof IBase)) {
            // Only the first qualifying creation since the last pause sets the start, so later
            // creations do not move it.
            if (pointTime == 0) {
                pointTime = TimeUtils.getInstance().getNowDate().getTime();
            }
        }
    }


    public void onActivityPaused(Activity activity) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 135) + activity.getLocalClassName());
        if ((activity instanceof IBase)) {
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 225), StringDecryptKt.decryptString(new byte[]{}, 31) + pointTime);
            // Reading and resetting pointTime happens under the instance lock, which the
            // synchronized trackEvent also uses.
            synchronized (this) {
                if (pointTime > 0) {
                    // The difference is cast to int. For example, 5000 ms stays 5000, but spans
                    // longer than about 24.8 days wrap, and a negative result is skipped by the
                    // check below.
                    int time = (int) (TimeUtils.getInstance().getNowDate().getTime() - pointTime);
                    pointTime = 0;
                    if (time > 0) {
                        ReportConfigStore.getInstance().reportStats(time);
                    }
                }
            }
            // Runs on every IBase pause, even when no span was open.
            ReportCache.getInstance().flush();
        }

    }

    public void onAppResumed() {
        nowDateTime = TimeUtils.getInstance().getNowDate().getTime();
        // Opens a span only if none is open, so an earlier start is kept.
        if (pointTime == 0) {
            pointTime = TimeUtils.getInstance().getNowDate().getTime();
        }
    }

    public void savePreferenceString(String tag) {
        KvStore.putString(StringDecoder.decode(new byte[]{}, 48), tag);
    }

    public void recordFirstLaunch() {
        // The current time is written only when the read value is 0, which is also the default
        // when the key is missing.
        if (KvStore.getLong(StringDecoder.decode(new byte[]{}, 71), 0) == 0) {
            KvStore.putLong(StringDecoder.decode(new byte[]{}, 96), TimeUtils.getInstance().getNowDate().getTime());
        }
    }

    public void loadConfig() {
        AppDataStore.getInstance().recordTimestamp();
    }

    public void setCustomParams(String s, HashMap<String, String> params) {
        AppDataStore.getInstance().reportEvent(s, params);
    }

    public String getDailyStatus() {
        // Milliseconds since the stored timestamp. A missing key reads as 0, so the elapsed time
        // equals the current epoch time and the first result is chosen.
        long isToday = TimeUtils.getInstance().getNowDate().getTime() - KvStore.getLong(StringDecryptKt.decryptString(new byte[]{}, 154), 0);
        // The threshold is 86,400,000 ms, one day; elapsed time of at least that much selects the
        // first string.
        if (isToday >= 24 * 60 * 60 * 1000) {
            return StringDecoder.decode(new byte[]{}, 106);
        }
        return StringDecryptKt.decryptString(new byte[]{}, 162);
    }

    public void enqueueEvent(String s, HashMap<String, Object> stringObjectHashMap) {
        ReportCache.getInstance().postEvent(s, stringObjectHashMap);
    }

    /**
     * Writes into the caller's map rather than a copy. Each call also increments two AppDataStore
     * counters by 1 and adds a fresh random UUID.
     */
    public void fillCommonParams(String action, Map<String, Object> params) {
        params.put(StringDecoder.decode(new byte[]{}, 187), action);
        params.put(StringDecryptKt.decryptString(new byte[]{}, 182), TimeUtils.getInstance().getNowDate().getTime());
        params.put(StringDecryptKt.decryptString(new byte[]{}, 67), UUID.randomUUID().toString());
        params.put(StringDecoder.decode(new byte[]{}, 170), AppDataStore.getInstance().addToCounter(StringDecryptKt.decryptString(new byte[]{}, 176), 1));
        params.put(StringDecoder.decode(new byte[]{}, 217), AppDataStore.getInstance().addToCounter(StringDecoder.decode(new byte[]{}, 167), 1));
        // Stored as 1 when time sync has completed and 0 otherwise.
        params.put(StringDecryptKt.decryptString(new byte[]{}, 112), TimeUtils.getInstance().synced ? 1 : 0);
        params.put(StringDecryptKt.decryptString(new byte[]{}, 181), KvStore.getString(StringDecryptKt.decryptString(new byte[]{}, 31), ""));
        params.put(StringDecoder.decode(new byte[]{}, 43), TimeUtils.getInstance().getElapsedRealtime());
        params.put(StringDecryptKt.decryptString(new byte[]{}, 164), DeviceInfo.getDeviceSerial());
        params.put(StringDecryptKt.decryptString(new byte[]{}, 85), DeviceInfo.getDeviceKey());
        params.put(StringDecryptKt.decryptString(new byte[]{}, 224), DeviceInfo.getVersionName());
        params.put(StringDecryptKt.decryptString(new byte[]{}, 29), DeviceInfo.getChannel());
        params.put(StringDecoder.decode(new byte[]{}, 50), DeviceInfo.getEffectiveId());
        HashMap<String, Object> sessionVariables = AppDataStore.getInstance().sessionMap;
        // Session variables are added last, so they replace any common field with the same key.
        if (sessionVariables != null && sessionVariables.size() > 0) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 227), StringDecryptKt.decryptString(new byte[]{}, 19) + sessionVariables);
            params.putAll(sessionVariables);
        }
    }

    public void addGlobalParams(Map<String, Object> params) {
        AppDataStore.getInstance().replaceSessionMap(params);
    }

    /**
     * Order of steps: the gate, then trimming the action, then common fields, then either the
     * pre-init buffer or config update followed by a direct post or cache insert, then a flush
     * check.
     */
    public synchronized void trackEvent(String s, Map<String, Object> params) {
        try {
            if (onDoEvent(s, params)) {
                return;
            }
            String action = removeLeftRight(s);
            // A null map is replaced, so only non-null caller maps get modified.
            if (params == null) params = new HashMap<>();
            fillCommonParams(action, params);
            if (!hasInit) {
                // Before init these events skip ReportConfigStore and the cache entirely.
                AppDataStore.getInstance().recordEvent(action, params);
                return;
            }
            ReportConfigStore.getInstance().onConfigUpdate(action, params);
            if (!reportToJsonEvent(action, params)) {
                ReportCache.getInstance().insertCache(action, new JSONObject(params).toString());
            }
            // When the cache holds 30 or more rows, for example right after the 30th insert, it is
            // flushed.
            if (ReportCache.getInstance().count() >= 30) {
                ReportCache.getInstance().flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 25), StringDecryptKt.decryptString(new byte[]{}, 223) + e);
        }
    }

    public void setUserId(String userId) {
        AppDataStore.getInstance().loadConfig(userId);
    }

    public void flushEvent(String s, HashMap<String, Object> stringObjectHashMap) {
        // Skips the gate and the common fields, writes the given map as JSON, and flushes logs at
        // once.
        ReportCache.getInstance().insertEvent(s, new JSONObject(stringObjectHashMap).toString());
        ReportCache.getInstance().flushLogs();
    }

    public void flush() {
        AnalyticsListener.getInstance().flush();
    }

    public void trackSimpleEvent(String scene, String event) {
        // Wraps the event name in a single-entry map and sends it under the scene name.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 221), event);
        trackEvent(scene, map);
    }
}
