/*
 * Registers with the app's initialization lifecycle at a priority taken from InitPriority; only
 * the context callback does any work, and the other callbacks are empty.
 */
package com.torvelia

import android.app.Application
import android.content.Context
import app.analytics.tracking.listener.AnalyticsListener
import app.base.info.init.AppInitializer as AppLifecycle
import app.base.info.init.InitPriority
import app.databinding.callback.LoggerProxy

class AppInitializer : AppLifecycle {

    override fun getPriority(): Int = InitPriority.value()

    override fun onAppAttach(application: Application, value: Int) {

    }


    override fun onAppContext(application: Application, t: Context, value: Boolean) {

        // When the flag is false nothing is installed; otherwise the LoggerProxy instance's value
        // is replaced with a new AnalyticsListener.
        if (!value) return

        LoggerProxy.instance.replaceValue(AnalyticsListener())
    }

    override fun onAppCreate(owner: Application) {
    }

    override fun onAppStart(owner: Application) {

    }

    override fun onAppConfig(activity: Application, value: Boolean) {
    }

}
