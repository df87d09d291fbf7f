/*
 * Collects per-scene H5 load timings as JSON objects in a shared static map and turns them into
 * report events. The record methods stamp the current time under string keys in a scene's JSON
 * object, which getStatObject creates on first use. handleJsResult merges a JS-reported result
 * into that object and then reports success or failure through reportWebViewLoad.
 * reportWebViewLoad sends the accumulated JSON and removes the scene's entry. The package-level
 * reports measure elapsed time from packageInfo2.getSize(), which the downloader sets to a start
 * timestamp before its first report.
 */
package com.kwad.sdk.core.webview.cache;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.resource.H5PreloadManager;
import com.kwad.sdk.download.model.PackageInfo2;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class H5LoadReporter {

    /**
     * Maps a scene key to its JSON object of timestamps; entries live from first use until
     * handleJsResult or reportWebViewLoad removes them.
     */
    public static final Map<String, JSONObject> pendingStats = new HashMap<>();

    /**
     * Stays true until the first recordPageLoad call, so only that call records 1 and later calls
     * record 2.
     */
    public static boolean firstLoad = true;

    public static final class ErrorInfo {
        public String msg;
    }

    /**
     * The interval is now minus getSize(); PackageDownloader stores the current time there just
     * before calling this, so its state-1 report carries an interval near 0.
     */
    public static void reportLoadState(PackageInfo2 packageInfo2, int errorType) {
        long duration = System.currentTimeMillis() - packageInfo2.getSize();
        CommercialReporter.report(StringDecryptKt.decryptString(new byte[]{}, 125), new HybridLoadMsg().setSceneId(packageInfo2.appId).setH5Version(packageInfo2.version).setLoadType(packageInfo2.loadType).setState(errorType).setPackageUrl(packageInfo2.packageUrl).setInterval(String.valueOf(duration)));
    }

    public static void recordStat(String scene, String webUrl) {
        JSONObject stat = getStatObject(scene);
        JsonUtils.putValue(stat, StringDecryptKt.decryptString(new byte[]{}, 234) + webUrl, System.currentTimeMillis());
    }

    private static void reportSuccess(String webUrl, String sceneId) {
        reportWebViewLoad(webUrl, sceneId, 1, "");
    }

    public static void reportFailure(String webUrl, String errorInfo) {
        reportWebViewLoad(webUrl, "", 2, errorInfo);
    }

    /**
     * When resUrl contains the first marker, only the text after the last occurrence of the second
     * string is kept. The key joins a prefix, webUrl, a separator and that shortened resUrl, so
     * each resource of a page gets its own timestamp.
     */
    public static void recordResource(String scene, String webUrl, String resUrl) {
        if (resUrl.contains(StringDecryptKt.decryptString(new byte[]{}, 197))) {
            resUrl = resUrl.substring(resUrl.lastIndexOf(StringDecryptKt.decryptString(new byte[]{}, 111)) + 1);
        }
        JsonUtils.putValue(getStatObject(scene), StringDecoder.decode(new byte[]{}, 11) + webUrl + StringDecoder.decode(new byte[]{}, 199) + resUrl, System.currentTimeMillis());
    }

    public static void recordResourceError(String scene, String webUrl, String resUrl) {
        if (resUrl.contains(StringDecryptKt.decryptString(new byte[]{}, 176))) {
            resUrl = resUrl.substring(resUrl.lastIndexOf(StringDecryptKt.decryptString(new byte[]{}, 67)) + 1);
        }
        JsonUtils.putValue(getStatObject(scene), StringDecryptKt.decryptString(new byte[]{}, 73) + webUrl + StringDecryptKt.decryptString(new byte[]{}, 86) + resUrl, System.currentTimeMillis());
    }

    /**
     * Repeated calls for the same scene return the same object, so writes from different record
     * methods accumulate in one JSON until it is removed.
     */
    private static JSONObject getStatObject(String scene) {
        Map<String, JSONObject> statMap = pendingStats;
        JSONObject stat = statMap.get(scene);
        if (stat == null) {
            stat = new JSONObject();
            statMap.put(scene, stat);
        }
        return stat;
    }

    private static void removeStat(String scene) {
        pendingStats.remove(scene);
    }

    /**
     * Uses webUrl itself as the map key. pageLoadTime is -1 when no init time is set; for example
     * an init time of 1000 and a current time of 1500 give 500.
     */
    public static void recordPageLoad(String webUrl) {
        JSONObject stat = getStatObject(webUrl);

        long initTimeMillis = H5PreloadManager.getInstance().getInitTimeMillis();
        long pageLoadTime = initTimeMillis <= 0 ? -1 : System.currentTimeMillis() - initTimeMillis;
        JsonUtils.putValue(stat, StringDecoder.decode(new byte[]{}, 210), System.currentTimeMillis());
        JsonUtils.putValue(stat, StringDecoder.decode(new byte[]{}, 162), pageLoadTime);
        JsonUtils.putValue(stat, StringDecryptKt.decryptString(new byte[]{}, 55), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    /**
     * The state is always sent as 0, with i as the fail state and str as the reason; the interval
     * is measured from getSize() as in reportLoadState.
     */
    public static void reportLoadFailure(PackageInfo2 packageInfo2, int reportState, int i, String str) {
        long loadDuration = System.currentTimeMillis() - packageInfo2.getSize();
        CommercialReporter.report(StringDecryptKt.decryptString(new byte[]{}, 189), new HybridLoadMsg().setSceneId(packageInfo2.appId).setH5Version(packageInfo2.version).setLoadType(packageInfo2.loadType).setState(0).setPackageUrl(packageInfo2.packageUrl).setFailState(i).setInterval(String.valueOf(loadDuration)).setFailReason(str));
    }

    public static void reportHybridMsg(String webUrl, String sceneId, int state, String failReason, long duration) {
        String intervalText;
        String eventName = StringDecryptKt.decryptString(new byte[]{}, 202);
        if (state == 2) {
            eventName = StringDecoder.decode(new byte[]{}, 35);
        }
        // Out-of-range durations are replaced by -1; for example 75000 becomes "-1" while 4200
        // stays "4200".
        if (duration > 60000L || duration < 0) {
            intervalText = String.valueOf(-1L);
        } else {
            intervalText = String.valueOf(duration);
        }
        CommercialReporter.track(eventName, new HybridLoadMsg().setSceneId(sceneId).setUrl(webUrl).setState(state).setInterval(intervalText).setFailReason(failReason));
    }

    /**
     * Every event gets a timestamp. Only the one named event with a non-empty payload is parsed,
     * and only then is the scene's stat finished and dropped.
     */
    public static void handleJsResult(String webUrl, String scene, String eventName, String payload) {
        JSONObject statObject = getStatObject(scene);
        JsonUtils.putValue(statObject, StringDecryptKt.decryptString(new byte[]{}, 222) + eventName, System.currentTimeMillis());
        if (eventName.equals(StringDecryptKt.decryptString(new byte[]{}, 88))) {
            if (!TextUtils.isEmpty(payload)) {
                try {
                    JSONObject resultJson = new JSONObject(payload);
                    int result = resultJson.optInt(StringDecoder.decode(new byte[]{}, 222));
                    String errorMsg = resultJson.optString(StringDecoder.decode(new byte[]{}, 117), "");
                    String extraJson = resultJson.optString(StringDecryptKt.decryptString(new byte[]{}, 15), "");
                    // Every key of the nested extra object is copied into the scene's stat,
                    // overwriting timestamps that share a key, so the later report carries them.
                    if (!TextUtils.isEmpty(extraJson)) {
                        JSONObject extra = new JSONObject(extraJson);
                        Iterator<String> keys = extra.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            statObject.put(key, extra.opt(key));
                        }
                    }
                    if (!TextUtils.isEmpty(webUrl)) {
                        // A missing result field reads as 0 through optInt, which takes the
                        // failure path.
                        if (result == 1) {
                            reportSuccess(webUrl, scene);
                        } else {
                            reportFailure(webUrl, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    LogDispatcher.printStackTrace(e);
                } finally {
                    // Runs even when parsing throws, so a bad payload still drops the scene's
                    // stat.
                    removeStat(scene);
                }
            }
        }
    }

    /**
     * The duration codes are -3 when the scene has no stat, -2 when its start timestamp is missing
     * or not positive, and -1 when the elapsed time is negative or over 100000 ms. For example, a
     * start of 1000 and a current time of 4000 give 3000.
     */
    private static void reportWebViewLoad(String webUrl, String sceneId, int state, String failReason) {
        long duration;
        JSONObject stat = pendingStats.get(sceneId);

        if (stat == null) {
            duration = -3;
        } else {
            long optLong = stat.optLong(StringDecryptKt.decryptString(new byte[]{}, 31));
            if (optLong <= 0) {
                duration = -2;
            } else {
                duration = System.currentTimeMillis() - optLong;
                if (duration > 100000L || duration < 0) {
                    duration = -1L;
                }
            }
        }
        String eventName = StringDecoder.decode(new byte[]{}, 31);
        if (state == 2) {
            eventName = StringDecryptKt.decryptString(new byte[]{}, 47);
        }
        // The whole JSON of collected timestamps is sent as the cost time, or "" when the scene
        // has none.
        String costTime = stat != null ? stat.toString() : "";
        CommercialReporter.report(eventName, new WebViewLoadMsg().setUrl(webUrl).setState(state).setCostTime(costTime).setInterval(String.valueOf(duration)).setFailReason(failReason));
        // reportFailure passes "" as sceneId, so on that path this removes the entry stored under
        // the empty key.
        removeStat(sceneId);
    }
}
