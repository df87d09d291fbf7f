/*
 * Declares the same bindApp, init, onStart, onStop, onResume, onPause, onCreate and onDestroy
 * hooks as ActivityCallbacks, plus activity-result delivery with two int codes and an Intent,
 * new-intent delivery, and a setter for a result callback.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import callback.Callbacks.ResultCallback;

public interface ActivityHooks {
    void bindApp(Application application, Context context);

    void onDestroy();

    void init(Context context);

    void onActivityResult(Activity activity, int code, int message, Intent intent);

    void onNewIntent(Activity activity, Intent intent);

    void onResume(Activity activity);

    void setHooks(ResultCallback callback);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Application application);
}
