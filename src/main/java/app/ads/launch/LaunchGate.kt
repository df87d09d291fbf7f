/*
 * Holds back launch until the ad session's launch data emits or a timeout passes, then reports
 * true once. start stores the callback, observes that data for the activity's lifetime and starts
 * a timer coroutine. Whichever fires first calls finish, which saves the show time, invokes and
 * clears the callback and cancels the timer.
 */
package app.ads.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger
import app.prefs.AppPrefs
import app.data.state.ResultCallback
import app.base.AppHolder
import app.battery.receiver.NetworkUtil
import app.crypto.text.codec.core.decryptString
import app.session.cache.AdSessionHolder
import com.lib.text.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchGate private constructor() {
    /**
     * Cleared by the first finish, so the callback gets true at most once per start even though
     * both paths call finish.
     */
    private var pendingCallback: ResultCallback<Boolean>? = null
    private var job: Job? = null

    fun start(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        pendingCallback = callback

        // Any emission ends the wait; the observer stays registered, so later emissions save a new
        // show time but find no callback.
        AdSessionHolder.getInstance().getLaunchLiveData().observe(activity) { response ->
            AppLogger.logVerbose(
                decryptString(byteArrayOf(), 188),
                decryptString(byteArrayOf(), 101) + response.data
            )
            finish(decryptString(byteArrayOf(), 192))
        }

        job = activity.lifecycleScope.launch {
            val delay = getDelayMillis()
            AppLogger.logVerbose(
                decryptString(byteArrayOf(), 217),
                decryptString(byteArrayOf(), 243) + delay
            )
            delay(delay)
            finish(decryptString(byteArrayOf(), 25), force = true)
        }
    }

    /**
     * force is only logged here; both paths do the same work and return true.
     */
    private fun finish(reason: String, force: Boolean = false): Boolean {
        AppLogger.logVerbose(
            decryptString(byteArrayOf(), 28),
            StringDecoder.decode(byteArrayOf(), 191) + reason + StringDecoder.decode(byteArrayOf(), 47) + force
        )

        AppPrefs.getInstance().saveShowTime(System.currentTimeMillis())
        pendingCallback?.accept(true)
        pendingCallback = null

        job?.cancel()
        job = null
        return true
    }

    /**
     * With no network the wait is 0 ms, so the forced finish runs without waiting; otherwise it is
     * 5000 ms.
     */
    fun getDelayMillis() = if (!NetworkUtil.isNetworkAvailable(
            AppHolder.getContext()
        )
    ) 0L else 5_000L

    companion object {
        private val TAG = decryptString(byteArrayOf(), 140)

        private val instanceLazy = lazy { LaunchGate() }

        fun getInstance() = instanceLazy.value
    }
}
