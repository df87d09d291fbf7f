/*
 * Declares the eight lifecycle methods also found in ActivityCallbacks, plus onActivityResult
 * taking an Activity, two int codes and the returned Intent.
 */
package sdk.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface Extension {
    void bindApp(Application application, Context context);

    void onDestroy();

    void init(Context context);

    void onActivityResult(Activity activity, int code, int code1, Intent intent);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onCreate(Application application);
}
