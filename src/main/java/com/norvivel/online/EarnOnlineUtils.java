/*
 * Helpers for counters kept in KvStore, random values taken from a range string, a daily date
 * check, request signing and event reporting. Each counter helper reads and writes the same key,
 * and decreasing clamps the stored value at zero. map2sign builds a sorted query string and hashes
 * it. reportEvent forwards to the analytics SDK held by ActionDispatcher only when one is set.
 */
package com.norvivel.online;

import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import app.sdk.core.base.action.ActionDispatcher;
import app.util.HashUtils;
import app.util.KvStore;
import app.telemetry.report.AdSdkController;

public class EarnOnlineUtils {

    /**
     * Subtracts val from the stored count only when it fits, and a missing key reads as 0. For
     * example, 5 minus 3 stores and returns 2, while 2 minus 3 stores 0 and returns 0.
     */
    public static int decreasing(String key, int val) {
        int old = KvStore.getInt(key, 0);
        int result = 0;
        if (old >= val) {
            result = old - val;
            KvStore.putInt(key, result);
        } else {
            KvStore.putInt(key, 0);
        }
        return result;
    }

    //从"min~max"格式的区间中取随机数，格式不对时返回0.5
    public static double getRandomFromRange(String rangeStr) {
        // "~" has no special regex meaning, so "1~3" gives two parts. A non-numeric part makes
        // parseDouble throw NumberFormatException instead of returning 0.5. With "1~3" and a draw
        // of 0.25, the result is 1.5.
        String[] split = rangeStr.split("~");
        if (split.length != 2) {
            return 0.5;
        }
        double min = Double.parseDouble(split[0]);
        double max = Double.parseDouble(split[1]);
        double random = new Random().nextDouble();
        return min + random * (max-min);
    }

    public static int increasing(String key, int val) {
        int old = KvStore.getInt(key, 0);
        int result = old + val;
        KvStore.putInt(key, result);
        return result;
    }

    /**
     * With no stored date, saves the date, stores today under a key suffixed with the date, and
     * returns true. A different stored date is replaced and false is returned. The same date
     * returns true with no write.
     */
    public static boolean isCurrentToday(int today, String date) {
        String remain = KvStore.getString("last_date_remain_rewardvideo", "");
        if (TextUtils.isEmpty(remain)) {
            KvStore.putString("last_date_remain_rewardvideo", date);
            KvStore.putInt("daily_remain_rewardvideo_times" + date, today);
            return true;
        }
        if (!date.equals(remain)) {
            KvStore.putString("last_date_remain_rewardvideo", date);
            return false;
        }

        return true;
    }

    public static boolean isStringInt(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    public static String map2sign(HashMap<String, String> map) {
        StringBuffer stringBuffer = new StringBuffer();
        // Sorting by key keeps the signed text independent of HashMap order, and null or empty
        // values and the sign key are skipped. For {b=2, a=1}, the hashed text is "a=1&b=2&key="
        // followed by the wifi address, and the hash is uppercased.
        TreeMap treeMap = new TreeMap(map);
        Iterator iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() != null && ((String)entry.getValue()).length() > 0
                    && !"sign".equals((String)entry.getKey())) {
                stringBuffer.append((String)entry.getKey());
                stringBuffer.append("=");
                stringBuffer.append((String)entry.getValue());
                stringBuffer.append("&");
            }
        }
        stringBuffer.append("key=");
        stringBuffer.append(DeviceInfo.getWifiAddress());
        return HashUtils.hashHex(stringBuffer.toString()).toUpperCase();
    }

    public static void reportEvent(String key, HashMap<String, String> params) {
        // When no analytics SDK is set, the event is dropped without any log.
        if (null != ActionDispatcher.analyticsSdk) {
            ActionDispatcher.analyticsSdk.trackEvent(AdSdkController.getInstance().getContext(), key + "", params);
        }
    }

}
