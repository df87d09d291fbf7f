package com.fd.f

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.activityresult.AppSupport
import app.registry.ServiceLocator
import app.sdk.core.base.action.ActionDispatcher
import sdk.listener.ActivityCallbacks
import sdk.listener.AnalyticsSdk

/** A built-in module of AppInitializerManager (see its module list). */
class ServiceInitializer : AppInitializer {
    override fun getPriority(): Int = InitPriority.priority()

    override fun onAppAttach(application: Application, level: Int) {}

    override fun onAppContext(application: Application, context: Context, isMainProcess: Boolean) {
        AppSupport.init(application)
        if (!isMainProcess) return
        // the SDK services the modules register: analytics (held for the app's reports) and the lifecycle services
        ActionDispatcher.analyticsSdk = ServiceLocator.getServices(AnalyticsSdk::class.java).firstOrNull()
        ActionDispatcher.analyticsSdk?.initSdk(application, context)
        ServiceLocator.getServices(ActivityCallbacks::class.java).forEach { it.bindApp(application, context) }
    }

    override fun onAppConfig(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ActionDispatcher.analyticsSdk?.run { setApplication(application); init(application) }
        ServiceLocator.getServices(ActivityCallbacks::class.java).forEach { it.onCreate(application); it.init(application) }
    }

    override fun onAppCreate(application: Application) {}

    override fun onAppStart(application: Application) {}
}
