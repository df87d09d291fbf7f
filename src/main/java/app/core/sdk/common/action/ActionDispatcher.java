package app.core.sdk.common.action;

import android.content.Context;

import java.util.Map;

/**
 * Where the host hands the ad SDK layer its handler for an ad network's event reports (an event name and its
 * values). Null until the host sets one; the reports are then dropped.
 */
public abstract class ActionDispatcher {
    public static volatile ActionDispatcher instance;

    public abstract void report(Context context, String event, Map<String, Object> values);
}
