package analytics.events;

import java.util.HashMap;

/** The analytics listeners' callback types. */
public interface AnalyticsListener {
    /** Told when data for a preloaded key arrives (CacheManager). */
    interface CacheListener {
        void onDataLoaded(String resultId, HashMap<String, String> data);
    }
}
