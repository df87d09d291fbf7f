package app.core.base.remote.report;

import android.app.Activity;
import android.content.Context;

import app.adapt.ActivityTracker;

/** Gives the screen currently in front, as the app's activity tracker (registered at start) sees it. */
public class AdView {
    private static final AdView INSTANCE = new AdView();

    public static AdView getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.get().getCurrentActivity();
    }

    public Context getContext() {
        return app.util3.AppHolder.INSTANCE.getContext();
    }
}
