// Stand-in for the Kuaishou ad SDK's ad log queue monitor (not served by any registry): the queue's own events go to the SDK log.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.adlog.queue.AdLogConfig;
import com.kwad.sdk.core.adlog.queue.AdLogEntry;
import com.kwad.sdk.core.log.LogDispatcher;

public class AdLogReporter {
    private static void log(int event, AdLogEntry entry, int size) {
        LogDispatcher.d("AdLogQueue", event + " " + size + " " + entry);
    }

    public static void reportEventType1(AdLogEntry e, AdLogConfig c, int size) { log(1, e, size); }
    public static void reportEventType2(AdLogEntry e, AdLogConfig c, int size) { log(2, e, size); }
    public static void reportEventType3(AdLogEntry e, AdLogConfig c, int size) { log(3, e, size); }
    public static void reportEventType4(AdLogEntry e, AdLogConfig c, int size) { log(4, e, size); }
    public static void reportEventType5(AdLogEntry e, AdLogConfig c, int size, long waitMs) { log(5, e, size); }
    public static void reportEventType6(AdLogEntry e, AdLogConfig c, int size, long waitMs) { log(6, e, size); }
    public static void reportEventType7(AdLogEntry e, AdLogConfig c, int size) { log(7, e, size); }
}
