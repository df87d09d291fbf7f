package ads.lifecycle.loader

import android.app.Application

object AppContextHolder {
    /** The stored application; reading it before it is set throws. */
    lateinit var context: Application

    fun initialize(app: Application) {
        context = app
    }
}
