package app.storage.mmkv

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.prefs.store.SafePreferences
import app.util.PrefsUtils
import app.util3.AppHolder
import com.tencent.mmkv.MMKV

class MmkvInitializer : AppInitializer {

    override fun getPriority(): Int {
        return InitPriority.priority()
    }

    override fun onAppContext(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // Initialize MMKV only once; an empty root dir means it was not set up yet.
        val init = MMKV.getRootDir()
        if (init.isNullOrEmpty()) {
            MMKV.initialize(AppHolder.instance.context)
        }
        SafePreferences.getInstance().replaceValue(
            MmkvStorage()
        )
        // the app's key/value helper needs its store opened once at start, and nothing else opens it
        PrefsUtils.init(application)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application, isMainProcess: Boolean) {
    }
}
