/*
 * Holds one process-wide InitTask and exposes its application for string and text resource
 * lookups. setTracker must run before any getter, because reading the lateinit field before that
 * throws.
 */
package app.base

import android.app.Application
import app.di.InitTask

object AdView {
    private lateinit var trackerValue: InitTask

    fun getString(i: Int): String {
        return application.getString(i)
    }

    val application: Application
        get() = getTracker().application

    fun getText(resourceId: Int): CharSequence {
        return application.getText(resourceId)
    }

    fun getTracker(): InitTask {
        return trackerValue
    }

    // Only the first component handed in is kept
    fun setTracker(component: InitTask) {
        // The check is repeated inside the lock so concurrent callers assign the field at most
        // once, and any later call is silently ignored.
        if (!::trackerValue.isInitialized) {
            synchronized(this) {
                if (!::trackerValue.isInitialized) {
                    trackerValue = component
                }
            }
        }
    }
}
