// Stand-in for the Kuaishou ad SDK's commercial event sender (obfuscated "b"; not served by any registry): events are kept in a small
// in-memory log (the newest 100) and written to the SDK log; nothing leaves the device.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.LogDispatcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class b_2 {
    private static final int MAX = 100;
    private static final Deque<c_2> EVENTS = new ArrayDeque<>();

    public static void d(c_2 event) {
        if (event == null) return;
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX) EVENTS.removeFirst();
            EVENTS.addLast(event);
        }
        LogDispatcher.d("commercial", event.category);
    }

    public static List<c_2> recent() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
