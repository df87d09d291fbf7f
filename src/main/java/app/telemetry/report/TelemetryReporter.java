/*
 * Sends analytics events through EventReporter and fetches a remote URL in the background.
 * reportLevel keeps two static values across calls: the highest level accepted and the time of the
 * first accepted level, which it uses to attach an elapsed time to each stage event. Every event
 * path ends in postEvent, which copies the attributes into a HashMap and logs a trace before
 * handing them to EventReporter. fetchRemoteConfig runs its request on TaskExecutor and reports
 * its result only through the callback.
 */
package app.telemetry.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.adsource.identity.DeviceInfo;
import com.elnoren.EventReporter;
import com.encoding.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import app.net.http.HttpRequestManager;
import app.net.http.HttpResponse;
import app.task.executor.TaskExecutor;
import app.util.LaunchTimer;
import app.util.KvStore;
import app.util.LogUtil;

public final class TelemetryReporter {
    /**
     * Starts at -1 so that any level of 0 or higher is accepted on the first call.
     */
    private static int lastLevel = -1;

    /**
     * Zero means no level has been accepted yet; it is set on the first accepted level and never
     * reset.
     */
    private static long startTime = 0L;

    public static long getStartTime() {
        return startTime;
    }

    /**
     * 上报埋点，场景级别只增不减，不大于上次的级别直接忽略
     * @param templevel int 场景级别
     */
    public static void reportLevel(int templevel) {
        // For example, after level 2 has been accepted, calls with 1 or 2 return here, while a
        // call with 3 goes on.
        if (templevel <= TelemetryReporter.lastLevel) {
            return;
        }
        // Updated before the switch, so a level with no event name, such as 0 or 4, still blocks
        // every equal or lower level afterwards.
        TelemetryReporter.lastLevel = templevel;
        if (TelemetryReporter.startTime == 0) {
            TelemetryReporter.startTime = System.currentTimeMillis();
        }
        // Stays empty unless the level is 1, 2 or 3, and an empty name skips all reporting below.
        String eventAction="";
        switch (TelemetryReporter.lastLevel) {
            case 1:
                eventAction = StringDecryptKt.decode(new byte[]{}, 6);
                break;
            case 2:
                eventAction = StringDecryptKt.decode(new byte[]{}, 215);
                break;
            case 3:
                eventAction = StringDecoder.decode(new byte[]{}, 25);
                break;
            default:
        }
        if (eventAction.length() > 0) {
            Map<String, String> map = new ArrayMap<>(1);
            String cpuAbi = android.os.Build.CPU_ABI;
            map.put(StringDecoder.decode(new byte[]{}, 134), cpuAbi);

            String identifier = DeviceInfo.getIdentifier();
            map.put(StringDecoder.decode(new byte[]{}, 96), identifier);


            // Measured from the first accepted level, not from the previous call.
            long timePass = System.currentTimeMillis() - TelemetryReporter.startTime;
            // Capped at 600000 ms. A negative value can occur if the system clock moves back, and
            // it is sent as -1.
            if (timePass > 10 * 60 * 1000) {
                // 不统计超过10分钟的时间
                timePass = 10 * 60 * 1000;
            } else if (timePass < 0) {
                timePass = -1;
            } else {
                // 向下取整到100毫秒
                timePass = timePass / 100;
                // Integer division truncates, so 12345 ms becomes 123 and then 12300.
                timePass = timePass * 100;
            }
            map.put(StringDecoder.decode(new byte[]{}, 90), "" + (timePass));
            // For one particular event name, an extra event with the same attribute map is sent
            // before the main one.
            if(eventAction.equals(StringDecoder.decode(new byte[]{},3))){
                sendEvent(StringDecoder.decode(new byte[]{},208), map);
            }
            sendEvent(eventAction, map);
            if(TextUtils.equals(eventAction, StringDecoder.decode(new byte[]{},79))){
                // 只上报一次，上报后写入标记
                if(KvStore.getInt(StringDecryptKt.decode(new byte[]{}, 228), 0) == 0){
                    Map<String, String> initMap = new HashMap<>();
                    String initTime = "" + LaunchTimer.getDefault().secondsSinceLaunch();
                    initMap.put(StringDecoder.decode(new byte[]{}, 221), initTime);
                    KvStore.putInt(StringDecryptKt.decode(new byte[]{}, 39), 1);
                    sendEvent(StringDecryptKt.decode(new byte[]{}, 236), initMap);
                }
            }
        }
    }

    public static void sendEvent(String eventName, Map<String, String> valueMap) {
        postEvent(eventName, valueMap, false);
    }

    public static void postEvent(String eventName, Map<String, String> valueMap, boolean sync) {
        // A copy is made because EventReporter takes a HashMap. A null map yields an event with no
        // attributes.
        Map<String, String> map = new HashMap<>();
        if (valueMap != null) {
            for(String s : valueMap.keySet()) {
                map.put(s, valueMap.get(s));
            }
        }
        String traceString = StringDecoder.decode(new byte[]{}, 22) + eventName;
        LogUtil.logDebugTrace(StringDecryptKt.decode(new byte[]{}, 110), traceString);

        EventReporter.trackEventWithStringMap(eventName, (HashMap<String, String>) map);
    }

    public interface ResultCallback {
        void onResult(String responseString);
    }

    public static void fetchRemoteConfig(String cdn, final ResultCallback callback) {
        String traceString = StringDecoder.decode(new byte[]{}, 164) + cdn;
        LogUtil.logDebugTrace(StringDecryptKt.decode(new byte[]{}, 137), traceString);
        final String url = cdn;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpRequestManager httpRequestManager = new HttpRequestManager();
                // Runs on a TaskExecutor thread, so the callback is invoked off the caller's
                // thread. It posts an empty body to the given URL.
                HttpResponse response =  httpRequestManager.postString(url, "");
                // Only status 200 counts as success, and the callback then receives the response's
                // URL. Any other status gives the callback an empty string.
                if(response.getCode() == 200){
                    String traceString = StringDecoder.decode(new byte[]{}, 244) + response.getUrl();
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 160), traceString);
                    if(callback != null){
                        callback.onResult(response.getUrl());
                    }
                }else {
                    if(callback != null){
                        callback.onResult("");
                    }
                    LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 146));
                }
            }
        });
    }


    /**
     * Uses the event name as both the single attribute key and its value.
     */
    public static void reportEvent(String eventName) {
        reportEntry(eventName, eventName);
    }

    /**
     * Sends an event named by value whose only attribute maps value to entry.
     */
    public static void reportEntry(String value, String entry) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(value, entry);
        sendEvent(value, map);
    }

    private TelemetryReporter() {
    }
}
