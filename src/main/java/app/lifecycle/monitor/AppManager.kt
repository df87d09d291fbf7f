package app.lifecycle.monitor

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The app's global helpers: the application once initialised, and the launcher's content fragment. */
object AppManager {
    @JvmField
    val utils = Utils()

    class Utils {
        private var application: Application? = null
        var debug: Boolean = false
            private set

        fun init(debug: Boolean, application: Application) {
            this.debug = debug
            this.application = application
        }

        fun getApplication(): Application? = application

        /** Shows [fragment] as the whole content of [activity]; nothing when there is none. */
        fun addFragment(activity: FragmentActivity, fragment: Fragment?) {
            if (fragment == null) return
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitNowAllowingStateLoss()
        }
    }
}
