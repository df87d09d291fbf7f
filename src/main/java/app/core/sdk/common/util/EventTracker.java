package app.core.sdk.common.util;

import android.content.Context;

import java.util.HashMap;

import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.AnalyticsSdk;

/** Sends an ad event with its values to the host's analytics SDK, when the host has set one. */
public final class EventTracker {

    public static void trackEvent(Context context, String event, HashMap<String, Object> values) {
        AnalyticsSdk sdk = ActionDispatcher.analyticsSdk;
        if (sdk != null && event != null) {
            sdk.trackEventWithParams(event, values == null ? new HashMap<String, Object>() : values);
        }
    }

    private EventTracker() {
    }
}
