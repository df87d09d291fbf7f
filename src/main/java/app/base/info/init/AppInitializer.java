package app.base.info.init;

import android.app.Application;
import android.content.Context;

/**
 * A module initializer run by {@link PluginManager2} along the application's start: attach, context, config,
 * create and start, in descending priority.
 */
public interface AppInitializer {

    int getPriority();

    void onAppAttach(Application application, int level);

    void onAppContext(Application application, Context context, boolean isMainProcess);

    void onAppConfig(Application application, boolean isMainProcess);

    void onAppCreate(Application application);

    void onAppStart(Application application);
}
