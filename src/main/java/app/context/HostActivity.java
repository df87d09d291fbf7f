package app.context;

import android.app.Activity;

import ad.banner.BannerManager;

/** The activity that hosts the ad box's views at the moment. */
public final class HostActivity {

    public static Activity sharedInstance() {
        return BannerManager.getPlugin() == null ? null : BannerManager.getPlugin().getCurrentActivity();
    }

    private HostActivity() {
    }
}
