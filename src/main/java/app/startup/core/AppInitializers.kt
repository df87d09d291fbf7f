/*
 * Calls initialize on each loaded AppInitializer service; a null list runs none.
 */
package app.startup.core

import android.app.Application

object AppInitializers {
    fun initialize(application: Application) {
        loadServices(AppInitializer::class.java)?.forEach { it.initialize(application) }
    }
}
