package app.startup.core

import android.app.Application

/** A start-up task registered as a service and run by [AppInitializers.initialize]. */
interface AppInitializer {
    fun initialize(application: Application)
}
