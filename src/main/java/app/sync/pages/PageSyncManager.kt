package app.sync.pages

import ads.api.format.AdPreloadCache
import app.ui.helper.ActivityTracker

/**
 * What the app does when the ad SDK asks for a refresh or a reload of its ads (AdSdkInitTask's action
 * listener): the preload tasks of the configured placements are queued again; an [active] request only
 * while the app is in the foreground.
 */
object PageSyncManager {
    fun refresh(active: Boolean) {
        if (active && ActivityTracker.foreground.value != true) return
        AdPreloadCache.getInstance().getAvailableAds()?.forEach { it.reset() }
    }

    fun reload(active: Boolean) = refresh(active)
}
