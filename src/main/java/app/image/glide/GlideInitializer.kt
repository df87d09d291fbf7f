/*
 * Installs the Glide-based ImageLoaderImpl as the image facade's delegate during start-up. Every
 * lifecycle callback except onAppContext is empty, and onAppContext returns early unless isDebug
 * is true.
 */
package app.image.glide

import android.app.Application
import android.content.Context
import app.base.info.init.AppInitializer
import app.base.info.init.InitPriority
import app.image.loader.ImageLoaderFacade

class GlideInitializer : AppInitializer {
    override fun getPriority(): Int {
        return InitPriority.value()
    }

    override fun onAppConfig(application: Application, isDebug: Boolean) {
    }

    override fun onAppAttach(application: Application, level: Int) {
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onAppContext(application: Application, context: Context, isDebug: Boolean) {
        if (!isDebug) {
            return
        }
        // ImageLoaderImpl holds no fields, so a fresh instance here carries no state over.
        ImageLoaderFacade.instance
            .setDelegate(ImageLoaderImpl())
    }

    override fun onAppStart(application: Application) {
    }
}
