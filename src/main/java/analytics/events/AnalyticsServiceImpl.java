package analytics.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.analytics.AnalyticsManager;
import sdk.listener.LifecycleListener;

/** The analytics module's lifecycle service (registered in com.ads.manager.ServiceMapRegistry): hands the app's and activities' lifecycle to the analytics manager. */
public class AnalyticsServiceImpl implements LifecycleListener {
    @Override
    public void bindApp(Application application, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void init(Context context) {
        AnalyticsManager.getInstance().init(context);
    }

    @Override
    public void onResume(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onCreate(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }
}
