package ads.lifecycle.loader

import android.content.Context
import app.ads.loader.AdManager
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.data.state.ResultCallback
import com.host.screens.HostActivity
import com.util.strings.StringDecoder
import com.app.viewer.PageViewerActivity

/** Starts the ad screens and queries the shared [AdManager]. */
object UrlLauncher {

    /** Opens [adId]; [callback] receives only the result type. */
    fun openUrl(context: Context, adId: String, allowUncached: Boolean = true, callback: ResultCallback<AdEventType>? = null): Boolean {
        return openRequest(context, PageViewerActivity.PageArgs(adId), allowUncached, callback)
    }

    /** Opens [adId]; [callback] receives the full result. */
    fun openUrlAsync(context: Context, adId: String, allowUncached: Boolean = true, callback: ResultCallback<Tagged<PageRequest>>? = null): Boolean {
        return launchRequest(context, PageViewerActivity.PageArgs(adId), allowUncached, callback)
    }

    /** Calls [openUrlAsync] with allowUncached set. */
    fun openUrlSilently(context: Context, adId: String, callback: ResultCallback<Tagged<PageRequest>>? = null): Boolean {
        return openUrlAsync(context, adId, allowUncached = true, callback = callback)
    }

    /** Launches a prepared request. */
    fun openRequest(context: Context, request: PageViewerActivity.PageArgs, allowUncached: Boolean = true, callback: ResultCallback<AdEventType>? = null): Boolean {
        return launchRequest(context, request, allowUncached) { result -> relayResult(callback, result) }
    }

    /** Starts [HostActivity] with the given ids. */
    fun startActivities(context: Context, vararg adIds: String) {
        HostActivity.launcher.startActivity(context, *adIds)
    }

    /** Calls [openUrl] with allowUncached set. */
    fun openUrlInApp(context: Context, adId: String, callback: ResultCallback<AdEventType>? = null): Boolean {
        return openUrl(context, adId, allowUncached = true, callback = callback)
    }

    /** Returns whether [AdManager] has entries for [adId]. */
    fun isCached(adId: String): Boolean {
        return AdManager.getInstance().hasEntries(adId)
    }

    /** Hands [adId] to [AdManager], together with [callback] when one is given. */
    fun prefetchPage(adId: String, callback: ResultCallback<Tagged<PageRequest>>? = null) {
        if (callback != null) AdManager.getInstance().tryShow(adId, callback) else AdManager.getInstance().isPending(adId)
    }

    /** Passes only the result type on to [callback]. */
    private fun relayResult(callback: ResultCallback<AdEventType>?, result: Tagged<PageRequest>) {
        callback?.accept(result.cell)
    }

    /**
     * Starts [PageViewerActivity]. Unless [allowUncached] is set, this only happens when [AdManager]
     * has entries for the id; otherwise [callback] gets a DISMISSED result and false is returned.
     */
    fun launchRequest(context: Context, request: PageViewerActivity.PageArgs, allowUncached: Boolean = true, callback: ResultCallback<Tagged<PageRequest>>? = null): Boolean {
        return if (allowUncached || AdManager.getInstance().hasEntries(request.pageKey)) {
            PageViewerActivity.startActivity(context, request, callback)
            true
        } else {
            callback?.accept(Tagged(PageRequest(request.pageKey), AdEventType.DISMISSED, StringDecoder.decode(byteArrayOf(), 249)))
            false
        }
    }
}
