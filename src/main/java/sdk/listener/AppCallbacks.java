/*
 * Declares the same eight lifecycle methods as ActivityCallbacks with identical signatures, so one
 * class can implement both interfaces at once.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallbacks {
    void bindApp(Application application, Context context);

    void onDestroy();

    void init(Context context);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Application application);
}
