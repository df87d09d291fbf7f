/*
 * An ActivityCallbacks implementation in which only init does work: it builds a new
 * PushInitializer and calls its init with the given context. Every other callback has an empty
 * body.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telririo.push.PushInitializer;

import sdk.listener.ActivityCallbacks;

/** The plugin module's lifecycle service (registered in com.elnoren.ServiceRegistry): sets push up when the app's services are initialised. */
public class LifecycleServiceImpl implements ActivityCallbacks {
    @Override
    public void bindApp(Application application, Context context) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void init(Context context) {
        // A new initializer is created on each call, so calling init twice runs push setup twice.
        new PushInitializer().init(context);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onCreate(Application application) {
    }
}
