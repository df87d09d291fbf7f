package com.adsource.identity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.util3.AppHolder;

/**
 * The app's identity and settings store: the ids and settings the app's config (AppConfig) and the hidden config
 * screen (SettingsActivity) write and show, kept in the app's preferences, and the device's own values (Android id,
 * build, network, battery, app version) that the ad, analytics and report code read.
 */
public final class DeviceInfo {
    private static final String PREFS = "device_identity";
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_CHANNEL = "channel_id";
    private static final String KEY_LOG_URL = "log_url";
    private static final String KEY_BUNDLE = "bundle_id";
    private static final String KEY_APP_SECRET = "app_secret";
    private static final String KEY_SECRET_KEY = "secret_key";
    private static final String KEY_REGION = "region_code";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_MODE = "mode";
    private static final String KEY_INSTALL_UUID = "install_uuid";
    private static final String KEY_ACCOUNT = "account";
    private static final String DEFAULT_CHANNEL = "default";

    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    private DeviceInfo() {
    }

    private static Context context() {
        return AppHolder.INSTANCE.getContext();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    // ---- the settings the app's config and the config screen write, and where they are read

    public static void saveValue(String apiUrl) { put(KEY_API_URL, apiUrl); }

    public static String getUserValue() { return get(KEY_API_URL); }

    public static void saveDeviceToken(String gameId) { put(KEY_GAME_ID, gameId); }

    public static String getLocalId() { return get(KEY_GAME_ID); }

    public static void saveIdentifier(String channelId) { put(KEY_CHANNEL, channelId); }

    public static String buildUrl() { return get(KEY_CHANNEL); }

    /** The app's channel: the one set, else the default channel (kept once initialised). */
    public static String getOrInitChannel() {
        String channel = get(KEY_CHANNEL);
        if (TextUtils.isEmpty(channel)) {
            channel = DEFAULT_CHANNEL;
            put(KEY_CHANNEL, channel);
        }
        return channel;
    }

    public static String getChannel() { return getOrInitChannel(); }

    public static String getMarketChannel() { return getOrInitChannel(); }

    public static String getChannelName() { return getOrInitChannel(); }

    public static void saveCachedId(String logUrl) { put(KEY_LOG_URL, logUrl); }

    public static String getStoredValue() { return get(KEY_LOG_URL); }

    public static void saveInstallId(String bundleId) { put(KEY_BUNDLE, bundleId); }

    public static String getAppKeyDigest() { return get(KEY_BUNDLE); }

    public static String getInstallId() { return get(KEY_BUNDLE); }

    public static void saveSecondaryValue(String appSecret) { put(KEY_APP_SECRET, appSecret); }

    public static String getStoredSecret() { return get(KEY_APP_SECRET); }

    public static void saveSessionToken(String secretKey) { put(KEY_SECRET_KEY, secretKey); }

    public static String getImei() { return get(KEY_SECRET_KEY); }

    public static void saveAppKey(String regionCode) { put(KEY_REGION, regionCode); }

    public static String getIdScopedValue() { return get(KEY_REGION); }

    public static void setPrimaryId(String deviceId) { put(KEY_DEVICE_ID, deviceId); }

    public static String readStoredValue() { return get(KEY_DEVICE_ID); }

    public static void setSecondaryId(String appKey) { put(KEY_APP_KEY, appKey); }

    public static String getDeviceId3() { return get(KEY_APP_KEY); }

    /** The app key set in the config, read from the preferences of the given context. */
    public static String getPrefsString(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APP_KEY, "");
    }

    /** The device id set in the config. */
    public static String getStoredValue2() { return get(KEY_DEVICE_ID); }

    /** The account kept in the app's preferences, "" when none was kept. */
    public static String getStoredAccount() { return get(KEY_ACCOUNT); }

    /** The app key set in the config, else the Android id. */
    public static String getDeviceKey() {
        String appKey = get(KEY_APP_KEY);
        return TextUtils.isEmpty(appKey) ? getCachedDeviceId() : appKey;
    }

    public static void putIntSetting(int mode) { prefs().edit().putInt(KEY_MODE, mode).apply(); }

    /** The config's mode: 1 switches debug on. */
    public static int getStoredFlag() { return prefs().getInt(KEY_MODE, 0); }

    public static void putStringSetting(String key, String value) { put(key, value); }

    /** A value the app keeps under [key], else [defaultValue]. */
    public static String lookupValue(String key, String defaultValue) {
        String value = prefs().getString(key, null);
        return value == null ? defaultValue : value;
    }

    // ---- ids

    @SuppressLint("HardwareIds")
    public static String getCachedDeviceId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getCachedAndroidId() { return getCachedDeviceId(); }

    public static String getDeviceId() { return getCachedDeviceId(); }

    /** An id for this installation, made once and kept. */
    public static String fetchIdentifier() {
        String id = get(KEY_INSTALL_UUID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            put(KEY_INSTALL_UUID, id);
        }
        return id;
    }

    public static String getCachedIdentifier() { return fetchIdentifier(); }

    /** A new random id on each call. */
    public static String generateRandomId() { return UUID.randomUUID().toString(); }

    public static String getIdentifier() { return fetchIdentifier(); }

    /** The device id set in the config, else the installation id. */
    public static String getEffectiveId() {
        String id = get(KEY_DEVICE_ID);
        return TextUtils.isEmpty(id) ? fetchIdentifier() : id;
    }

    public static String getHashedKey() { return md5(getDeviceKey()); }

    public static String getHashedId() { return md5(getCachedDeviceId()); }

    /** The device's serial where the app may read it, else the Android id. */
    @SuppressLint("HardwareIds")
    public static String getDeviceSerial() {
        String serial = getSerialNumber();
        return TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial) ? getCachedDeviceId() : serial;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        try {
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getCachedSerial() { return getDeviceSerial(); }

    /** The phone id needs a permission the app does not hold: none. */
    public static String getIdWithPermission() {
        return context().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                ? getCachedDeviceId() : "";
    }

    /** Apps cannot read the MAC address since Android 6: none. */
    public static String getCachedMacAddress() { return ""; }

    /** The query parameters an ad request carries around the channel. */
    public static String getLeadingParam() { return getDeviceKey(); }

    public static String getTrailingParam() { return fetchIdentifier(); }

    // ---- device and app

    public static String getHardware() { return Build.HARDWARE; }

    public static String getBuildId() { return Build.ID; }

    public static String getBrand() { return Build.BRAND; }

    public static String getSystemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method method = properties.getMethod("get", String.class);
            Object value = method.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }

    /** When the device booted, in wall-clock milliseconds. */
    public static long getBootTimeOffset() { return System.currentTimeMillis() - SystemClock.elapsedRealtime(); }

    /** The network: 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return 0;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
            return 3;
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** 0 when the app's process is in the foreground, 1 otherwise. */
    public static int getStatus() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 0 : 1;
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) return android.app.Application.getProcessName();
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context().getPackageName();
    }

    public static String getAppName() {
        CharSequence label = context().getApplicationInfo().loadLabel(context().getPackageManager());
        return label == null ? "" : label.toString();
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName() { return context().getPackageName(); }

    /** The SIM operator's code (MCC and MNC) as a number, 0 when there is none. */
    public static int getOperatorType() {
        TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        try {
            return TextUtils.isEmpty(operator) ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1 when a hook framework (Xposed) is loaded in the process, 0 otherwise. */
    public static int detectHookFramework() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return 1;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }

    public static String getStoragePath() { return context().getFilesDir().getAbsolutePath(); }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid() {
        WifiInfo info = wifiInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    @SuppressLint("MissingPermission")
    public static String getWifiAddress() {
        WifiInfo info = wifiInfo();
        if (info == null) return "";
        int ip = info.getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    @SuppressLint("MissingPermission")
    private static WifiInfo wifiInfo() {
        try {
            WifiManager manager = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null ? null : manager.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static Intent batteryIntent() {
        return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The battery level in percent, -1 when unknown. */
    public static int getBatteryLevel() {
        Intent intent = batteryIntent();
        if (intent == null) return -1;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** How the device is charging (BatteryManager.BATTERY_PLUGGED_*), 0 on battery. */
    public static int getPlugType() {
        Intent intent = batteryIntent();
        return intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    public static int getMusicVolume() {
        AudioManager manager = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return manager == null ? 0 : manager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // ---- helpers

    public static String getMapValue(Map<?, ?> map, String key) {
        if (map == null) return "";
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    /** The time in the given pattern; a pattern that is no date pattern gives the ISO date and time. */
    public static String formatDate(long time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (IllegalArgumentException e) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
        }
    }

    /** Remembers the activity from which apps and links are opened. */
    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private static Context launcher() {
        Activity activity = activityRef.get();
        return activity != null ? activity : context();
    }

    /** Opens a web link; false when nothing can open it. */
    public static boolean openUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the app store page of [packageName]; false when no store can open it. */
    public static boolean tryOpenAppByBrand(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    private static boolean start(Intent intent) {
        Context context = launcher();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) builder.append(String.format("%02x", b));
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
