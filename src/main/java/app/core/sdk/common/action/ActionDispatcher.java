package app.core.sdk.common.action;

import android.content.Context;

import java.util.HashMap;

/** The host's reporter of the ad layer's events; null until the host sets one, and then nothing is reported. */
public abstract class ActionDispatcher {
    public static volatile ActionDispatcher instance;

    public abstract void report(Context context, String event, HashMap<String, Object> values);
}
