/*
 * Declares lifecycle hooks: binding to an Application and Context, init with a Context, four
 * Activity-level hooks, an Application-level onCreate, and onDestroy.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ActivityCallbacks {
    void bindApp(Application application, Context context);

    void onDestroy();

    void init(Context context);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Application application);
}
