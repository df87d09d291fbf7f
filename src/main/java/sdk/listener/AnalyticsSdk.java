/*
 * Contract for an analytics backend: setup through initSdk or init, event tracking with
 * string-valued or object-valued maps, activity create, resume, pause and destroy hooks, setting
 * the Application, and flush.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface AnalyticsSdk {
    void initSdk(Application app, Context ctx);
    void init(Context ctx);
    void trackEvent(Context ctx, String s, HashMap<String, String> m);
    void trackEventWithParams(String s, HashMap<String, Object> m);
    void trackUserEvent(String s, HashMap<String, Object> m);
    void onActivityCreated(Activity a);
    void onActivityResumed(Activity a);
    void onActivityPaused(Activity a);
    void onActivityDestroyed(Activity a);
    void setApplication(Application app);
    void flush();
}
