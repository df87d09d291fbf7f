/*
 * Declares the eight lifecycle methods with the same signatures as ActivityCallbacks, plus
 * setGate, which takes a load-finish callback, so one class can serve both roles.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import app.core.base.sdk.module.callback.LoadFinishCallback;

public interface Registry {
    void bindApp(Application application, Context context);

    void onDestroy();

    void init(Context context);

    void setGate(LoadFinishCallback callback);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Application application);
}
