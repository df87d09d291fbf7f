/*
 * Coordinates ad loading for one ad unit. A session is taken from the queue or, when preloading,
 * from the preload cache, and is then either attached to a cached media view or handed to the ad
 * manager for a load. A shared loading flag allows one load at a time: while it is set, active
 * tasks wait in the queue and other sessions are marked failed. The inner listener clears the flag
 * on FINISH and calls for the next refresh, so control cycles through refreshAd, requestAd and the
 * listener.
 */
package ad.manager

import com.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import app.model.logging.LogChannel as LogCategory
import app.ads.loader.ConfigManager
import ads.api.format.AdPreloadCache
import ads.api.format.PendingTask
import app.ui.log.TraceLogger
import ads.api.session.ActiveTask
import ads.api.session.AdSession
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import ad.lifecycle.AdQueue
import ad.banner.AdManager2
import sdk.strings.crypt.text.codec.StringCipher

class AdRequestController(private val adUnitId: String) {

    private val logTag = StringDecoder.decode(byteArrayOf(), 255) + adUnitId + "]"
    private val adQueue = AdQueue<AdSession>()
    /**
     * Set only in requestAd just before a load starts and cleared only by the listener on FINISH;
     * refreshAd reads it to decide whether another load may start.
     */
    private var loading: AtomicBoolean = AtomicBoolean(false)

    private fun obtainAd(fromPreload: Boolean): AdSession? {
        return if (fromPreload) AdPreloadCache.getInstance().requestAd(adUnitId) else null
    }

    private fun hasQueuedAds(): Boolean {
        return adQueue.isNotEmpty
    }

    /**
     * A pending task whose entry the current matcher denies, and which already has preloaded ads,
     * is marked skipped and then ready without any load, followed by a refresh without preload.
     */
    private fun requestAd(activity: AdSession) {
        val adData = activity.adData
        LogCategory.DEFAULT.log(logTag, StringDecoder.decode(byteArrayOf(), 90) + adData)
        // Skip loading when the matcher denies this entry and a preloaded ad is available
        if (activity is PendingTask) {
            val currentMatcher = ConfigManager.instance().getCurrentMatcher()
            if (currentMatcher != null) {
                val denyEntry = currentMatcher.isDenyEntry(adData)
                if (denyEntry) {
                    val hasAdsFor = AdPreloadCache.getInstance().hasAdsFor(adData)
                    if (hasAdsFor) {
                        LogCategory.DEFAULT.log(logTag, StringDecoder.decode(byteArrayOf(), 221))
                        activity.setAdSource(ActionType.SKIPPED, StringCipher.decode(byteArrayOf(), 139))
                        activity.setAdSource(ActionType.READY, "")
                        requestRefresh(false)
                        return;
                    }
                }
            }
        }
        loading.set(true)
        val parameter = activity.adState
        val num = activity.adType
        LogCategory.DEFAULT.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 32) + parameter + StringCipher.decode(byteArrayOf(), 189) + num
        )
        // The simple load runs only when both values are zero or negative; for example, state 0
        // with type 3 takes the parameterized call.
        if (parameter <= 0 && num <= 0) {
            AdManager2.shared()
                .loadAdSimple(adData.value, AdStatusListener(activity))
        } else {
            AdManager2.shared()
                .loadAd(adData.value, AdStatusListener(activity), parameter, num)
        }
    }

    private fun attachAd(activity: AdSession, v: MediaAdView) {
        LogCategory.DEFAULT.log(
            logTag,
            StringDecoder.decode(byteArrayOf(), 159) + v.getAdId() + StringCipher.decode(byteArrayOf(), 135) + v.getPrice()
        )

        // After the view is bound, the session moves through ATTACHED and then COMPLETED, and the
        // next refresh preloads only if this session is an active task.
        activity.setParent(v)
        activity.setAdSource(ActionType.ATTACHED, "")
        activity.setAdSource(ActionType.COMPLETED, "")
        val empty = activity is ActiveTask
        requestRefresh(empty)
    }

    private fun requestRefresh(empty: Boolean) {
        LogCategory.DEFAULT.log(logTag, StringDecoder.decode(byteArrayOf(), 57) + empty + "[" + adUnitId + "]")
        refreshAd(empty)
    }

    private fun peekNextAd(): AdSession? {

        // poll removes the head, so the returned session is no longer in the queue.
        return adQueue.poll()
    }

    fun refreshAd(preload: Boolean = false) {
        LogCategory.DEFAULT.log(
            logTag,
            StringCipher.decode(byteArrayOf(), 151) + preload + StringDecoder.decode(byteArrayOf(), 68) +
                adQueue.size + StringCipher.decode(byteArrayOf(), 133) + adUnitId + "]"
        )
        // The queue takes precedence; the preload cache is asked only when the queue yields
        // nothing and preload is true.
        var activity = peekNextAd()
        if (activity == null) activity = obtainAd(preload)
        var shouldLoad = true
        if (activity == null) LogCategory.DEFAULT.log(
            logTag,
            StringCipher.decode(byteArrayOf(), 125)
        ) else {
            val isTask = activity is ActiveTask
            if (!isTask) {
                LogCategory.DEFAULT.log(logTag, StringCipher.decode(byteArrayOf(), 230))

            } else {
                // Only active tasks can be served from the cache; a hit attaches the view and
                // suppresses the load.
                val ad = AdPreloadCache.getInstance().fetchAd(activity.adData)
                if (ad == null) LogCategory.DEFAULT.log(logTag, StringCipher.decode(byteArrayOf(), 55))
                else {
                    attachAd(activity, ad)
                    shouldLoad = false
                }
            }
            LogCategory.DEFAULT.log(
                logTag,
                StringDecoder.decode(byteArrayOf(), 241) + shouldLoad + StringCipher.decode(byteArrayOf(), 178) + loading.get()
            )
            if (shouldLoad) {
                if (loading.get()) {
                    LogCategory.DEFAULT.log(logTag, StringCipher.decode(byteArrayOf(), 77))
                    // While a load is running, active tasks go back into the queue to be retried
                    // after it finishes, while other sessions fail at once.
                    if (isTask) adQueue.add(activity) else activity.setAdSource(
                        ActionType.FAILED,
                        StringDecoder.decode(byteArrayOf(), 218)
                    )
                } else requestAd(activity)
            }
        }
    }

    operator fun contains(activity: AdSession): Boolean {
        return adQueue.contains(activity)
    }

    fun queueAd(activity: AdSession) {
        // Removes the session from the queue without triggering a refresh.
        adQueue.remove(activity)
    }

    fun dropAd(activity: AdSession) {
        // The refresh polls the queue head, which may be a different session than the one just
        // added.
        adQueue.addLast(activity)
        refreshAd()
    }

    fun removeAd(activity: AdSession) {
        adQueue.add(activity)

        refreshAd()
    }

    /**
     * Passes every event to the base logger and to the session, then reacts only to FINISH and
     * ATTACHED.
     */
    inner class AdStatusListener(private val ad: AdSession) : TraceLogger(ad.adData) {


        override fun onAdEvent(source: ActionType, event: String) {
            super.onAdEvent(source, event)
            ad.setAdSource(source, event)
            when (source) {

                ActionType.FINISH -> {
                    // The flag is cleared and the listener detached before the refresh, so the
                    // next refresh sees the controller idle and can start a new load.
                    loading.set(false)
                    AdManager2.shared().setLoadListener(
                        ad.adData.value,
                        null
                    )
                    // The next refresh preloads only when isResumed holds and the session is an
                    // active task.
                    val empty = isResumed && ad is ActiveTask
                    requestRefresh(empty)
                }

                // Attaching a pending task triggers a refresh without preload, letting the next
                // queued session proceed.
                ActionType.ATTACHED -> if (ad is PendingTask) {
                    requestRefresh(false)
                }

                else -> {}
            }
        }
    }
}
