package com.app.module

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.route.table.ArouterRoutes

/** A built-in module of AppInitializerManager (see its module list). */
class ModuleInitializer : AppInitializer {
    override fun getPriority(): Int = InitPriority.priority()

    override fun onAppAttach(application: Application, level: Int) {}

    override fun onAppContext(application: Application, context: Context, isMainProcess: Boolean) {
        ArouterRoutes.init(application)
    }

    override fun onAppConfig(application: Application, isMainProcess: Boolean) {}

    override fun onAppCreate(application: Application) {}

    override fun onAppStart(application: Application) {}
}
