/*
 * Plugs this module into the application's staged startup. It stores the application in AppHolder
 * as soon as a context exists. In the main process only, it starts activity tracking and usage
 * recording during the config stage. The other stages do nothing.
 */
package app.adapt

import android.app.Application
import android.content.Context
import app.base.info.init.InitPriority
import app.timesync.UsageTimer
import app.util3.AppHolder

class AppInitializer : app.base.info.init.AppInitializer {
    override fun getPriority(): Int = InitPriority.priority

    override fun onAppContext(application: Application, context: Context, isMainProcess: Boolean) {
        AppHolder.init(application)
    }

    override fun onAppConfig(application: Application, isMainProcess: Boolean) {
        if( isMainProcess)
            run {
                // Reads AppHolder.application, so this depends on onAppContext having already run
                // AppHolder.init.
                ActivityTracker.get().register(AppHolder.application)
                UsageTimer.instance.ensureStartRecord()
            }
    }

    override fun onAppAttach(application: Application, api: Int) {}

    override fun onAppCreate(application: Application) {}

    override fun onAppStart(application: Application) {}

}
