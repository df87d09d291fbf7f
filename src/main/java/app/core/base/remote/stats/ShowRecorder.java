package app.core.base.remote.stats;

import java.util.HashMap;
import java.util.Map;

/** Counts how many times each ad (by its show key) was shown in this process. */
public final class ShowRecorder {
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    public static synchronized void record(String key) {
        if (key == null) return;
        Integer n = COUNTS.get(key);
        COUNTS.put(key, n == null ? 1 : n + 1);
    }

    public static synchronized int getCount(String key) {
        Integer n = COUNTS.get(key);
        return n == null ? 0 : n;
    }

    private ShowRecorder() {
    }
}
