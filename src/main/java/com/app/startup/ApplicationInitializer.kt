/*
 * Registers app-wide setup in the AppInitializer callbacks; only the configuration step does work,
 * storing the Application in AppContextHolder and then handing LifecycleHub a fresh
 * TaskCoordinator as its delegate.
 */
package com.app.startup

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.task.lifecycle.TaskCoordinator
import ads.lifecycle.loader.AppContextHolder
import app.lifecycle.tracking.LifecycleHub

/**
 * App级别初始化器
 */
class ApplicationInitializer : AppInitializer {

    override fun onAppAttach(application: Application, priority: Int) {
    }

    override fun onAppConfig(
        application: Application, debugMode: Boolean
    ) {
        AppContextHolder.initialize(application)

        val hub: LifecycleHub = LifecycleHub.getInstanceLazy()
        hub.setDelegate(TaskCoordinator())
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onAppStart(application: Application) {
    }

    override fun onAppContext(application: Application, context: Context, isFirstLaunch: Boolean) {
    }

    /**
     * A fixed value returned regardless of state; the attach, create, start and context hooks
     * above do nothing.
     */
    override fun getPriority(): Int {
        return 1
    }
}
