// Stand-in for the analytics SDK's shared manager (analytics.events.AnalyticsManager; not served by any registry,
// like EventManager beside it): the config listeners and the rule-event listeners the app adds. It holds no remote
// config, so each config listener is answered at once with empty content; no rule event ever arrives.
package analytics.events;

import java.util.ArrayList;
import java.util.List;

import app.remote.config4.ResultCallback;
import app.remote.config4.StringCallback;

public final class AnalyticsManager {
    private static final AnalyticsManager SHARED = new AnalyticsManager();

    private final List<ResultCallback> eventListeners = new ArrayList<>();

    public static AnalyticsManager getShared() {
        return SHARED;
    }

    public void addListener(StringCallback callback) {
        callback.onResult("");
    }

    public void addEventListener(String scope, ResultCallback callback) {
        eventListeners.add(callback);
    }
}
