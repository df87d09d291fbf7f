package app.base.info.init;

import android.app.Application;
import android.content.Context;

/**
 * A module initializer run by {@link AppInitializerManager} along the application's life, in descending priority:
 * context (attachBaseContext), config (onCreate), and the memory and end calls.
 * Modules name these calls in two ways; each pair below is one call: onAppConfig/onCreate (application created),
 * onAppAttach/onTrimMemory (trim memory), onAppStart/onLowMemory (low memory), onAppCreate/onTerminate (end).
 */
public interface AppInitializer {

    int getPriority();

    void onAppContext(Application application, Context context, boolean isMainProcess);

    default void onAppAttach(Application application, int level) {
        onTrimMemory(application, level);
    }

    default void onAppConfig(Application application, boolean isMainProcess) {
        onCreate(application, isMainProcess);
    }

    default void onAppCreate(Application application) {
        onTerminate(application);
    }

    default void onAppStart(Application application) {
        onLowMemory(application);
    }

    default void onTrimMemory(Application application, int level) {
    }

    default void onCreate(Application application, boolean isMainProcess) {
    }

    default void onTerminate(Application application) {
    }

    default void onLowMemory(Application application) {
    }
}
