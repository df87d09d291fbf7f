/*
 * Holds the shared Application and debug flag, and on init runs each ModelAppInitializer service,
 * then MmkvHelper and ActivityTracker setup, in that order.
 */
package app.core2

import android.app.Application
import app.core.model.init.AppInitializer as ModelAppInitializer
import app.registry.ServiceLocator
import app.storage.mmkv2.MmkvHelper
import app.ui.helper.ActivityTracker

internal object AppInitializer {
	lateinit var application: Application
	var debug = false
	fun init(app: Application) {
		// Set first because reading this lateinit property earlier throws, and FragmentUtils reads
		// it.
		application = app
		initModules(app)
		MmkvHelper.init(app)
		ActivityTracker.register(app)
	}
	
	fun initModules(app: Application) {
		ServiceLocator.getServices(ModelAppInitializer::class.java).forEach { it.init(app) }
	}
}
