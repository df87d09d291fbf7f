// Stand-in for the Kuaishou ad SDK's commercial logger (not served by any registry): keeps the newest 100 events in memory and writes
// them to the SDK log; nothing leaves the device.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.LogDispatcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class CommercialLogger {
    private static final Deque<EventBuilder> EVENTS = new ArrayDeque<>();
    private static volatile boolean registered;

    public static void register() { registered = true; }

    public static boolean isRegistered() { return registered; }

    public static void report(EventBuilder event) {
        if (event == null) return;
        synchronized (EVENTS) {
            if (EVENTS.size() >= 100) EVENTS.removeFirst();
            EVENTS.addLast(event);
        }
        LogDispatcher.d("commercial", event.category + " " + (event.msg == null ? "" : event.msg.toJson()));
    }

    public static List<EventBuilder> recent() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
