package app.common

import app.ui.helper.ActivityTracker

/** The app's open activities, as [ActivityTracker] (registered at start) keeps them. */
object ActivityStack {
    /** Finishes every open activity. */
    fun finishAll() = ActivityTracker.finishOthers()
}
