/*
 * Static helpers that build parameter maps and send analytics events through MobclickAgent. init
 * sets up the analytics SDK once, records startTime and registers a crash client, and it is
 * expected to run before tracking because buildTimedParams measures elapsed time from startTime.
 * The tracking methods build a map with buildBaseParams and buildTimedParams. sendEvent then
 * merges in device fields with withCommonParams and passes the map to MobclickAgent, using the
 * context held by AdSdkController. reportError goes through ActionDispatcher.analytics instead,
 * and filterChars is a standalone character filter.
 */
package com.brivinex.dorlarel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.text.codec.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.adsource.identity.DeviceInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.telemetry.report.TelemetryReporter;
import app.telemetry.report.AdSdkController;
import app.util.AppUtil;
import app.util.LogUtil;
import app.core.base.common.analytics.ActionDispatcher;
import app.crash.client.CrashClientImpl;
import app.crypto.text.StringDecryptKt;

public class AnalyticsUtil {
    /**
     * Shared tag string, computed once when the class loads.
     */
    public static final String sdkTag = StringDecryptKt.decryptString(new byte[]{}, 66);
    private static boolean initialized = false;
    /**
     * Wall-clock millis recorded when init ran; it stays 0 if init was never called, and
     * buildTimedParams measures elapsed time from it.
     */
    private static long startTime = 0;
    /**
     * Written only by trackPage, and only for one specific page name; nothing shown here reads it.
     */
    private static String sessionId = "";

    /**
     * Sends a page event with timing fields; passing 0 seconds makes buildTimedParams measure from
     * the reporter start time. For one fixed page name it first stores the current Wi-Fi SSID in
     * sessionId.
     */
    public static void trackPage(String pageName) {
        if (StringDecryptKt.decryptString(new byte[]{}, 52).equals(pageName)) {
            sessionId = DeviceInfo.getWifiSsid();
        }
        HashMap<String, Object> params = buildTimedParams(pageName, 0);
        sendEvent(pageName, params);
    }

    /**
     * Returns a new map holding device identifiers plus every entry of params. Caller entries are
     * copied last, so a caller key equal to a device key replaces it. The permission-gated id and
     * the cached MAC are added only when non-empty, and a null params yields just the device
     * fields.
     */
    public static HashMap<String, Object> withCommonParams(Map<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecryptKt.decryptString(new byte[]{}, 211), DeviceInfo.getDeviceKey());
        if (!TextUtils.isEmpty(DeviceInfo.getIdWithPermission())) {
            map.put(StringDecryptKt.decryptString(new byte[]{}, 208), DeviceInfo.getIdWithPermission());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getCachedMacAddress())) {
            map.put(StringDecryptKt.decryptString(new byte[]{}, 111), DeviceInfo.getCachedMacAddress());
        }
        map.put(StringDecryptKt.decryptString(new byte[]{}, 54), DeviceInfo.getDeviceSerial());
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }
        return map;
    }

    /**
     * Starts from buildBaseParams(null) and adds the elapsed millis since init plus a seconds
     * value; pageName is not read. A secondParam of 0 means seconds since
     * TelemetryReporter.getStartTime(). Example: secondParam 0 with the reporter started 95,000 ms
     * ago gives 95, which takes the capped branch, while secondParam 12 stores 12 and "12".
     */
    private static HashMap<String, Object> buildTimedParams(String pageName, int secondParam) {
        HashMap<String, Object> params = buildBaseParams(null);
        int duration = (int) (System.currentTimeMillis() - startTime);
        // Clamps a negative difference, such as after the clock moves backwards, to 0.
        if (duration < 0) {
            duration = 0;
        }
        params.put(StringDecryptKt.decryptString(new byte[]{}, 7), duration);
        int seconds = secondParam;
        if (seconds == 0) {
            seconds = (int) (System.currentTimeMillis() - TelemetryReporter.getStartTime()) / 1000;
        }

        // Durations above 40 seconds are reported capped at 40
        if (seconds > 40) {
            // The capped branch writes under different keys than the else branch and adds a third
            // marker entry, so capped and uncapped values arrive as different fields.
            params.put(StringDecoder.decryptString(new byte[]{}, 55), 40);
            params.put(StringDecryptKt.decryptString(new byte[]{}, 218), "" + 40);
            params.put(StringDecryptKt.decryptString(new byte[]{}, 221), StringDecryptKt.decryptString(new byte[]{}, 33));
        } else {
            params.put(StringDecryptKt.decryptString(new byte[]{}, 153), seconds);
            params.put(StringDecoder.decryptString(new byte[]{}, 147), seconds + "");
        }
        return params;
    }

    /**
     * Creates a CrashClientImpl and hands it to a static setter looked up by name on a class
     * loaded at runtime; the null receiver in invoke works because the method is static. Any
     * Throwable, such as a missing class or method, is caught and logged, so init still completes.
     */
    private static void initCrashReport() {
        try {
            CrashClientImpl client = new CrashClientImpl();
            // Registers the crash client through reflection
            Class<?> initializerClass = Class.forName(StringDecoder.decryptString(new byte[]{}, 115));
            Method setCrashClientMethod = initializerClass.getMethod(StringDecryptKt.decryptString(new byte[]{}, 62), ICrashClient.class);
            setCrashClientMethod.invoke(null, client);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 240));
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 94), StringDecoder.decryptString(new byte[]{}, 190) + th);
        }
    }

    /**
     * Extra params are applied with putAll after the timed and device fields, so an extra key
     * overrides a built-in key of the same name; null extras are allowed.
     */
    public static void trackEvent(String eventName, Map<String, Object> extraParams) {
        HashMap<String, Object> params = buildTimedParams(eventName, 0);
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        sendEvent(eventName, params);
    }

    /**
     * Runs once per process; any later call returns immediately.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // Set before any setup work, so later calls return at once even if the first call threw
        // partway through.
        initialized = true;
        // Recorded before SDK setup, so durations in buildTimedParams start from init.
        startTime = System.currentTimeMillis();

        UMGameAgent.init(context);

        // The app key and channel are read from manifest meta-data through AppUtil.
        String appKey = AppUtil.getMetaDataValue(context, StringDecoder.decryptString(new byte[]{}, 112));
        String channel = AppUtil.getMetaDataValue(context, StringDecryptKt.decryptString(new byte[]{}, 8));
        String uuid = DeviceInfo.getChannel();

        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 46), StringDecoder.decryptString(new byte[]{}, 136) + uuid);
        // The value 1 selects the phone device type in UMConfigure.
        UMConfigure.init(context, appKey, uuid, 1, channel);

        // SDK logging is on only when the stored flag equals exactly 1.
        boolean debug = DeviceInfo.getStoredFlag() == 1;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 29) + debug);
        UMConfigure.setLogEnabled(debug);
        UMConfigure.setProcessEvent(true);
        // Manual page mode, so the SDK does not record pages on its own.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // Runs last, so a reflection failure cannot stop the analytics setup above it.
        initCrashReport();
    }

    /**
     * Adds the same device fields as withCommonParams but under separately produced keys, then
     * copies String-valued extras over them. Timed events end up carrying both sets, because
     * sendEvent later applies withCommonParams on top.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> extraParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecryptKt.decryptString(new byte[]{}, 26), DeviceInfo.getDeviceKey());
        if (!TextUtils.isEmpty(DeviceInfo.getIdWithPermission())) {
            params.put(StringDecoder.decryptString(new byte[]{}, 130), DeviceInfo.getIdWithPermission());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getCachedMacAddress())) {
            params.put(StringDecryptKt.decryptString(new byte[]{}, 250), DeviceInfo.getCachedMacAddress());
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 65), DeviceInfo.getDeviceSerial());
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                params.put(key, extraParams.get(key));
            }
        }
        return params;
    }

    /**
     * Keeps each character whose one-character string fully matches the pattern, so an empty input
     * gives an empty result. Any Throwable, including a null input failing at toCharArray, is
     * logged and the input is returned unchanged. The pattern is compiled on every call.
     */
    public static String filterChars(String input) {
        try {
            Pattern pattern = Pattern.compile(StringDecryptKt.decryptString(new byte[]{87, 122, 111, 86, 89, 105, 115, 52, 99, 79, 118, 109, 115, 57, 52, 98, 102, 109, 103, 107, 55, 48, 83, 66, 67, 81, 61, 61, 10}, 232));
            StringBuilder sb = new StringBuilder();
            for (char c : input.toCharArray()) {
                if (pattern.matcher(String.valueOf(c)).matches()) {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            Log.d(StringDecoder.decryptString(new byte[]{}, 102), StringDecoder.decryptString(new byte[]{}, 227) + th);
            return input;
        }
    }

    /**
     * Works like trackPage without the SSID step, except that the caller supplies the seconds. A
     * value of 0 still falls back to the time since the reporter started, and values over 40 are
     * capped.
     */
    public static void trackTimed(String eventName, int seconds) {
        HashMap<String, Object> params = buildTimedParams(eventName, seconds);
        sendEvent(eventName, params);
    }

    /**
     * Always logs the event, then sends it only if AdSdkController holds a context; otherwise the
     * event is dropped.
     */
    public static void sendEvent(String eventName, Map<String, Object> params) {
        Log.i(StringDecryptKt.decryptString(new byte[]{}, 28), StringDecoder.decryptString(new byte[]{}, 165) + eventName + StringDecoder.decryptString(new byte[]{}, 103) + params);
        Context context = AdSdkController.getInstance().getContext();
        if (context != null) {
            // A non-null map is merged with device fields and sent as an object event, while a
            // null map sends the bare event name with no device fields.
            if (params != null) {
                HashMap<String, Object> fullParams = withCommonParams(params);
                MobclickAgent.onEventObject(context, eventName, fullParams);
            } else {
                MobclickAgent.onEvent(context, eventName);
            }
        }
    }

    /**
     * Logs the error and, only when ActionDispatcher.analytics is set, sends an event carrying the
     * error text and a fixed second field; otherwise the error is only logged.
     */
    public static void reportError(String error) {
        Log.d(StringDecoder.decryptString(new byte[]{}, 39), StringDecoder.decryptString(new byte[]{}, 133) + error);
        if (ActionDispatcher.analytics != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decryptString(new byte[]{}, 218), error);
            params.put(StringDecoder.decryptString(new byte[]{}, 45), StringDecoder.decryptString(new byte[]{}, 57));
            ActionDispatcher.analytics.trackEventWithParams(StringDecryptKt.decryptString(new byte[]{}, 65), params);
        }
    }
}
