// Stand-in for the Kuaishou ad SDK's ActivityMonitor (not served by any registry): follows the app's activities (registered at the
// SDK's start) to know the application and the current activity.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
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
    @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { if (current.get() == a) current = new WeakReference<>(null); }
}
