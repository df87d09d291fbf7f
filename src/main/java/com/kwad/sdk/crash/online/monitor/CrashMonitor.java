/*
 * Turns a JSON config string into a MonitorReport and, on an executor task, hands its
 * monitorConfig to BlockMonitor. parseConfig does not throw on bad input: an empty or null string,
 * or any exception while parsing, gives a default report whose only value changed from its field
 * default is a sample limit of 5. The static hasInit flag is set only after BlockMonitor.start
 * returns, and later tasks that see it return early.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorReport;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CrashMonitor {
    /**
     * Volatile so a value written on one executor thread is visible to tasks run later on other
     * threads; if BlockMonitor.start throws, it stays false and a later call tries again.
     */
    private static volatile boolean hasInit;

    // Parses the given config in the background and starts block monitoring once.
    public static void reportAsync(final String str) {
        TaskExecutor.execute(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                // Checked inside the task rather than before queuing, so a call queued before the
                // first task finished still stops here once the flag is set.
                if (CrashMonitor.hasInit) {
                    return;
                }
                LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 18), StringDecoder.decryptString(new byte[]{}, 2) + str);
                MonitorReport parseConfig = CrashMonitor.parseConfig(str);
                LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 252), parseConfig.toJson().toString());
                BlockMonitor.start(parseConfig.monitorConfig);
                CrashMonitor.hasInit = true;
            }
        });
    }

    public static MonitorReport parseConfig(String str) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the JSONObject
        // constructor.
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            MonitorReport monitorReport = new MonitorReport();
            monitorReport.parseJson(jSONObject);
            return monitorReport;
        } catch (Exception e) {
            LogDispatcher.w(StringDecoder.decryptString(new byte[]{}, 15), e);
            return createDefaultConfig();
        }
    }

    /**
     * Gives the report a fresh MonitorConfig so reportAsync can dereference monitorConfig safely;
     * other fields keep MonitorConfig's initializers.
     */
    private static MonitorReport createDefaultConfig() {
        MonitorReport monitorReport = new MonitorReport();
        MonitorConfig monitorConfig = new MonitorConfig();
        monitorReport.monitorConfig = monitorConfig;
        monitorConfig.sampleLimit = 5;
        return monitorReport;
    }
}
