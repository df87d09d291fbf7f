package app.activityresult.core;

import android.app.Application;

/** Holds the Application the router was started with (AppSupport.init / getContext). */
public class BaseDialogFragment {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
