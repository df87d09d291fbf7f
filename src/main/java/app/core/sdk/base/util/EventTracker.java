package app.core.sdk.base.util;

import android.content.Context;

import java.util.HashMap;

import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.AnalyticsSdk;

/** Sends an ad event to the host's analytics SDK, when the host has set one. */
public final class EventTracker {

    public static void track(Context context, String event, HashMap<String, String> values) {
        AnalyticsSdk sdk = ActionDispatcher.analyticsSdk;
        if (sdk != null && event != null) {
            sdk.trackEvent(context, event, values == null ? new HashMap<String, String>() : values);
        }
    }

    public static void trackEvent(Context context, String event, HashMap<String, String> values) {
        track(context, event, values);
    }

    private EventTracker() {
    }
}
