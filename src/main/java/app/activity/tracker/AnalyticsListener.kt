package app.activity.tracker

/** A screen that tracks its own analytics; the page gate switches tracking off when its placement closes. */
interface AnalyticsListener {
    fun setTracking(enabled: Boolean)

    /** A dialog's ad was skipped (false) or shown: tracking follows. */
    fun onAdDisplayed(displayed: Boolean) = setTracking(displayed)
}
