package com.zi.kr

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.core2.AppInitializer as CoreModules

/** A built-in module of AppInitializerManager (see its module list). */
class CoreInitializer : AppInitializer {
    override fun getPriority(): Int = InitPriority.priority()

    override fun onAppAttach(application: Application, level: Int) {}

    override fun onAppContext(application: Application, context: Context, isMainProcess: Boolean) {
        if (isMainProcess) CoreModules.init(application)
    }

    override fun onAppConfig(application: Application, isMainProcess: Boolean) {}

    override fun onAppCreate(application: Application) {}

    override fun onAppStart(application: Application) {}
}
