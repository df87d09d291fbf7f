package app.ads.loader.config

import android.content.Context
import android.view.ViewGroup

/** Where a placement shows: an activity or a container view (see app.ui.overlay.target). */
interface AdConfig {
    fun getContext(): Context?

    /** The container the ad view goes into; null when the ad takes the whole activity. */
    fun getContainer(): ViewGroup?

    fun setTag(tag: String)

    fun getTag(): String
}
