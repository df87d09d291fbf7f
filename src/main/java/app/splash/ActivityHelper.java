/*
 * Returns the activity held by AdManager, or the shared HostActivity instance when AdManager holds
 * none.
 */
package app.splash;

import android.app.Activity;

import ad.banner.AdManager;
import app.context.HostActivity;

/**
 * Activity 帮助类
 */
public class ActivityHelper {

    public static Activity getActivity() {
        Activity activity = AdManager.getInstance().getActivity();
        if (activity == null) {
            activity = HostActivity.sharedInstance();
        }
        return activity;
    }
}
