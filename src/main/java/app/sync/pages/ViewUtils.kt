package app.sync.pages

import ad.banner.AdInfo
import app.ads.view2.ActionType
import app.cache.pages.PageRequest

/** What the ad session model asks of an ad rule's type and of a network unit. */
object ViewUtils {
    /** Whether units of [type] are native ones the app renders (and caches) as views itself. */
    fun isLoaded(type: String): Boolean = type == ActionType.NATIVE.name

    /** Whether units of [type] are draw (video feed) ones. */
    fun isDrawType(type: String): Boolean = type == ActionType.VIDEO.name

    /** Hands the request's headers on to the unit as its params. */
    fun fillHeaders(adItem: AdInfo, request: PageRequest) {
        request.headers?.forEach { (name, value) -> adItem.putParam(name, value) }
    }
}
