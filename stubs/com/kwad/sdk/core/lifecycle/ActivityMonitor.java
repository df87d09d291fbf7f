// Stand-in for the Kuaishou ad SDK's ActivityMonitor (not served by any registry): keeps the current activity and
// tells the registered listeners when the app goes to the background and back.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityMonitor {
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private static final List<ForegroundListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Activity currentActivity;
    private static boolean foreground;

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void init() {
    }

    public static void register(ForegroundListener listener) {
        registerListener(listener);
    }

    public static void unregister(ForegroundListener listener) {
        unregisterListener(listener);
    }

    public static void registerListener(ForegroundListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(ForegroundListener listener) {
        LISTENERS.remove(listener);
    }

    public void addListener(ForegroundListener listener) {
        registerListener(listener);
    }

    public void removeListener(ForegroundListener listener) {
        unregisterListener(listener);
    }

    public static boolean isAppOnForeground() {
        return foreground;
    }

    /** Activity resumed: it becomes the current one and the app is in the foreground. */
    @SuppressWarnings("unchecked")
    public static void onActivityResumed(Activity activity) {
        currentActivity = activity;
        foreground = true;
        for (ForegroundListener listener : LISTENERS) {
            listener.onActivityResumed(activity);
        }
    }

    /** Activity paused: the app is in the background until an activity resumes. */
    @SuppressWarnings("unchecked")
    public static void onActivityPaused(Activity activity) {
        foreground = false;
        for (ForegroundListener listener : LISTENERS) {
            listener.onActivityPaused(activity);
        }
    }
}
