// Stand-in for the Kuaishou ad SDK's ActivityMonitor (not served by any registry): follows the app's activities (registered at the
// SDK's start) to know the application and the current activity.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    // listeners of the SDK's components (background/foreground), told on resume and pause
    private static final java.util.List<ForegroundListener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static volatile boolean foreground;
    public static void init() { }
    public static void register(ForegroundListener l) { registerListener(l); }
    public static void unregister(ForegroundListener l) { unregisterListener(l); }
    public static void registerListener(ForegroundListener l) { if (l != null && !LISTENERS.contains(l)) LISTENERS.add(l); }
    public static void unregisterListener(ForegroundListener l) { LISTENERS.remove(l); }
    public void addListener(ForegroundListener l) { registerListener(l); }
    public void removeListener(ForegroundListener l) { unregisterListener(l); }
    public static boolean isAppOnForeground() { return foreground; }
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private static volatile WeakReference<Activity> current = new WeakReference<>(null);
    private volatile Application application;

    public static ActivityMonitor getInstance() { return INSTANCE; }

    public static Activity getCurrentActivity() { return current.get(); }

    public Application getApplication() { return application; }

    public synchronized void init(Application app) {
        if (application == null && app != null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { current = new WeakReference<>(a); }
    @Override public void onActivityStarted(Activity a) { }
    @SuppressWarnings("unchecked") @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); foreground = true; for (ForegroundListener l : LISTENERS) l.onActivityResumed(a); }
    @SuppressWarnings("unchecked") @Override public void onActivityPaused(Activity a) { foreground = false; for (ForegroundListener l : LISTENERS) l.onActivityPaused(a); }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { if (current.get() == a) current = new WeakReference<>(null); }
}
