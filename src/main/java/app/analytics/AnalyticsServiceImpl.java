/*
 * Adapts the AnalyticsSdk listener interface onto the AnalyticsManager singleton: each method
 * fetches the singleton and forwards its arguments. It keeps no state of its own, so any required
 * call order is the manager's. initSdk feeds the attach-base-context step and setApplication feeds
 * the application-create step. Several calls change name on the way through, so the listener name
 * alone does not show which manager path runs.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import sdk.listener.AnalyticsSdk;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsSdk {


    @Override
    public void initSdk(Application application, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application,context);
    }

    @Override
    public void flush() {
        // Only makes sure the manager singleton exists.
        AnalyticsManager.getInstance();
    }

    @Override
    public void init(Context c) {
        AnalyticsManager.getInstance().init(c);
    }

    @Override
    public void trackEvent(Context c, String name, HashMap<String, String> map) {
        AnalyticsManager.getInstance().event(c,name,map);
    }

    @Override
    public void trackEventWithParams(String eventName, HashMap<String, Object> params) {
        // Parameters passed here go down the manager's crashUpload path, not one of its event
        // methods.
        AnalyticsManager.getInstance().crashUpload(eventName,params);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void trackUserEvent(String eventName, HashMap<String, Object> params) {
        // User events travel through the manager's realTimeUpload path.
        AnalyticsManager.getInstance().realTimeUpload(eventName,params);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void setApplication(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }
}
