/*
 * Application base that builds its BaseInitializer lazily through createComponent and forwards
 * lifecycle and memory callbacks to it. The first access happens in attachBaseContext, so the
 * component exists and has been initialized with the base context before onCreate runs its
 * startup.
 */
package app.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    val component: BaseInitializer by lazy {
        createComponent()
    }

    abstract fun createComponent(): BaseInitializer

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed before the component is first touched, so classes it needs from
        // secondary dex files can load.
        MultiDex.install(this)
        component.initialize(base)
    }

    override fun onCreate() {
        super.onCreate()
        component.runStartup()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        component.unregisterTracker()
    }

    override fun onTerminate() {
        super.onTerminate()
        component.registerTracker()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        component.onTrimMemory(level)
    }

}
