package app.core.sdk.common.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** An ad event with values of any kind, handed to the app's event tracker as text values. */
public final class EventTracker {
    public static void trackEvent(Context context, String event, Map<String, Object> values) {
        HashMap<String, String> text = new HashMap<>();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                text.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        app.core.sdk.base.util.EventTracker.trackEvent(context, event, text);
    }

    private EventTracker() {
    }
}
