/*
 * Collects device traits into an insertion-ordered map and serializes it into one key/value
 * string. Those traits are the ABI, total memory, screen metrics, status bar height, network type,
 * dark mode, locale language, memory pressure and several fixed values. getInfo fills the map only
 * while it is empty, so every later call reuses the first snapshot and only re-serializes it,
 * optionally with a leading prefix. The user agent is loaded lazily and cached in an instance
 * field.
 */
package com.kwad.sdk.core.info;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.text.codec.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static app.crypto.text.StringDecryptKt.decryptString;

public final class DeviceInfoProvider implements InfoProvider {
    /**
     * Static and overwritten on each getLocaleLanguage call, so it is shared by all instances.
     */
    private static Locale locale;
    /**
     * Defaults to true, so getInfo prepends the prefix unless setPrefixEnabled(false) was called
     * first.
     */
    private boolean prefixEnabled = true;
    /**
     * Insertion order is kept, so the serialized string lists entries exactly in the order
     * fillInfoMap puts them.
     */
    private Map<String, String> infoMap = new LinkedHashMap<>();
    private String userAgent;

    /**
     * Each entry is written as a separator, the key, a second separator, then the value; an empty
     * map yields an empty builder.
     */
    private StringBuilder buildInfoString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : this.infoMap.entrySet()) {
            sb.append(decryptString(new byte[0], 69));
            sb.append(entry.getKey());
            sb.append(decryptString(new byte[0], 174));
            sb.append(entry.getValue());
        }
        return sb;
    }

    private static String getLocaleLanguage() {
        // On API 24 and above the first entry of the user's locale list is used; otherwise the
        // default locale is used.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Falls back to Chinese so getLanguage is never called on null.
        if (locale == null) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    // pss is in KB; the result is in bytes
    private static long computeCacheSize(long pss) {
        // 512000 KB is the band size. For example, pss 300000 gives 0 and the fixed 524288000
        // bytes; pss 600000 gives 1 and 300000*1024 = 307200000; pss 1200000 gives 2 and
        // 400000*1024 = 409600000.
        long blocks = pss / 512000;
        if (blocks == 0) {
            return 524288000;
        }
        if (blocks == 1) {
            return (pss / 2) * 1024L;
        }
        return (pss / 3) * 1024L;
    }

    /**
     * Caps the system threshold at 524288000 bytes, so a larger reported threshold counts as that
     * value.
     */
    private static long clampCacheSize(long threshold) {
        return threshold > 524288000 ? 524288000 : threshold;
    }

    /**
     * Runs only while the map is empty. If a step throws partway, the entries already put stay in
     * the map, and later getInfo calls serialize them without refilling.
     */
    private void fillInfoMap(Context context) {
        this.infoMap.put(decryptString(new byte[0], 176), StringDecoder.decode(new byte[0], 83));
        this.infoMap.put(decryptString(new byte[0], 1), decryptString(new byte[0], 67));
        // 1 when the device is arm64, otherwise 0.
        this.infoMap.put(decryptString(new byte[0], 240), String.valueOf(!AbiUtil.isArm64(context) ? 0 : 1));
        // Shifting right by 20 divides by 1048576, for example 8589934592 becomes 8192.
        this.infoMap.put(decryptString(new byte[0], 236), String.valueOf(SystemUtils.getTotalMemory(context) >> 20));
        this.infoMap.put(decryptString(new byte[0], 53), StringDecoder.decode(new byte[0], 61));
        this.infoMap.put(StringDecoder.decode(new byte[0], 103), StringDecoder.decode(new byte[0], 15));
        this.infoMap.put(StringDecoder.decode(new byte[0], 104), StringDecoder.decode(new byte[0], 2));
        this.infoMap.put(StringDecoder.decode(new byte[0], 225), String.valueOf(DisplayUtils.getStatusBarHeightDip(context)));
        this.infoMap.put(decryptString(new byte[0], 86), decryptString(new byte[0], 17));
        this.infoMap.put(decryptString(new byte[0], 129), getNetworkType(context));
        this.infoMap.put(StringDecoder.decode(new byte[0], 134), String.valueOf(getHighEndFlag(context)));
        this.infoMap.put(StringDecoder.decode(new byte[0], 245), String.valueOf(isDarkMode(context)));
        int level = SystemUtils.getLevel(context);
        // 1 only for levels 1 through 14; zero, negative and 15 or more give 0.
        this.infoMap.put(decryptString(new byte[0], 250), String.valueOf((level <= 0 || level >= 15) ? 0 : 1));
        this.infoMap.put(StringDecoder.decode(new byte[0], 215), getLocaleLanguage());
        this.infoMap.put(decryptString(new byte[0], 125), String.valueOf(DeviceUtils.getScreenHeight(context)));
        this.infoMap.put(StringDecoder.decode(new byte[0], 220), String.valueOf(DeviceUtils.getScreenWidth(context)));
        this.infoMap.put(StringDecoder.decode(new byte[0], 110), String.valueOf(DeviceUtils.getScreenDensity(context)));
        this.infoMap.put(decryptString(new byte[0], 143), StringDecoder.decode(new byte[0], 5));
        this.infoMap.put(StringDecoder.decode(new byte[0], 29), String.valueOf(getLowMemoryFlag(context)));
    }

    private String loadUserAgent(Context context) {
        // Returns the cached value without touching context once a non-empty agent is stored.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        String str = "";
        if (context == null) {
            return str;
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            // API 17 and above asks WebSettings for the default agent; older versions read a
            // system property instead.
            if (Build.VERSION.SDK_INT >= 17) {
                str = WebSettings.getDefaultUserAgent(context);
            } else {
                str = System.getProperty(decryptString(new byte[0], 198));
            }
            // Reached only when no exception occurred. An empty result is not treated as cached,
            // so the next call tries again.
            this.userAgent = str;
        } catch (Exception e) {
            // On failure the trace is logged and the field is returned unchanged.
            LogDispatcher.printStackTraceOnly(e);
        }
        return this.userAgent;
    }

    private static String getNetworkType(Context context) {
        // A null context and a missing active network each map to their own fixed string.
        if (context == null) {
            return StringDecoder.decode(new byte[0], 253);
        }
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        String networkType;
        if (info != null) {
            int type = info.getType();
            // 0 is mobile, 1 is Wi-Fi
            if (type != 0) {
                networkType = type != 1 ? StringDecoder.decode(new byte[0], 14)
                        : decryptString(new byte[0], 30);
            } else {
                String subtypeName = info.getSubtypeName();
                // For mobile, the subtype name (such as the radio technology) is preferred,
                // falling back to the type name when empty. Wi-Fi and all other types get fixed
                // strings.
                networkType = TextUtils.isEmpty(subtypeName) ? info.getTypeName() : subtypeName;
            }
        } else {
            networkType = StringDecoder.decode(new byte[0], 49);
        }
        return networkType;
    }

    /**
     * Returns 1 unless the device is arm64 with more than 4096 MB. For example, arm64 with 6144
     * gives 0, arm64 with exactly 4096 gives 1, and non-arm64 always gives 1.
     */
    private static int getHighEndFlag(Context context) {
        boolean lowEnd;
        long totalMemoryMb = SystemUtils.getTotalMemory(context) >> 20;
        if (!AbiUtil.isArm64(context) || totalMemoryMb <= 4096) {
            lowEnd = true;
        } else {
            lowEnd = false;
        }
        return lowEnd ? 1 : 0;
    }

    private static int isDarkMode(Context context) {
        try {
            // night mode bits of uiMode
            int configuration = context.getResources().getConfiguration().uiMode & 48;
            // Only 32 (night) gives 1; 16 (not night), 0 (undefined) and any other value give 0.
            return configuration == 0 ? 0 : configuration == 16 ? 0 : configuration == 32 ? 1 : 0;
        } catch (Throwable e) {
            LogDispatcher.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * Returns 0 only when the system is not in low memory and available memory exceeds the capped
     * threshold plus the cache estimate from this process's PSS. For example, threshold 209715200
     * and pss 300000 need availMem above 734003200 bytes.
     */
    private static int getLowMemoryFlag(Context context) {
        ActivityManager activityManager = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager.class);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (!memoryInfo.lowMemory && memoryInfo.availMem > clampCacheSize(memoryInfo.threshold) + computeCacheSize(Debug.getPss())) {
            return 0;
        }
        return 1;
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getInfo(Context context) {
        try {
            // The map is filled once, so values like network type and dark mode reflect the first
            // call.
            if (this.infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            StringBuilder buildInfoString = buildInfoString();
            if (this.prefixEnabled) {
                // The prefix is inserted at the start on every call because the map itself never
                // stores it.
                buildInfoString.insert(0, StringDecoder.decode(new byte[0], 108));
            }
            return buildInfoString.toString();
        } catch (Throwable e) {
            LogDispatcher.w(decryptString(new byte[0], 35), new StringBuilder(decryptString(new byte[0], 161)).append(e.getMessage()).toString());
            // Any Throwable is logged as a warning with its message, and an empty string is
            // returned.
            return "";
        }
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final void setPrefixEnabled(boolean prefixEnabled) {
        // Affects only later getInfo and getPrefix calls; the stored map is not changed.
        this.prefixEnabled = prefixEnabled;
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getUserAgent(Context context) {
        return loadUserAgent(context);
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getPrefix() {
        // The string returned when the prefix is disabled is the same one getInfo prepends when it
        // is enabled; enabled returns a different decoded string.
        return !this.prefixEnabled ? StringDecoder.decode(new byte[0], 108) : StringDecoder.decode(new byte[0], 122);
    }
}
