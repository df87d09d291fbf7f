/*
 * Waits on the splash screen until a loaded ad is present or a timeout ends, then reports true
 * once through the stored callback. start requests an access token, observes the session's splash
 * data and starts a timer coroutine. It then runs the pending runtime action on the calling thread
 * and logs how many milliseconds that took. Splash data emissions finish only when isReady finds a
 * loaded ad, while the timer finishes with force and skips that check.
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
import app.bootstrap.runtime.AppRuntime
import app.auth.delegate.AuthRepository
import app.session.cache.AdSessionHolder
import com.lib.text.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashGate private constructor() {

    private var pendingCallback: ResultCallback<Boolean>? = null

    private var job: Job? = null

    fun start(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        pendingCallback = callback

        AuthRepository.requireAccessToken()

        // Null emissions are ignored; a non-null one with no loaded ad returns false and leaves
        // the callback and timer waiting.
        AdSessionHolder.getInstance().getSplashLiveData().observe(activity) { response ->
            if (response != null) finish(decryptString(byteArrayOf(), 209))
        }

        // Start timeout timer
        job = activity.lifecycleScope.launch {
            val delay = getDelayMillis()
            AppLogger.logVerbose(
                StringDecoder.decode(byteArrayOf(), 111),
                decryptString(byteArrayOf(), 203) + delay
            )
            delay(delay)
            finish(reason = decryptString(byteArrayOf(), 159), force = true)
        }

        // The measured time covers only runPendingAction, which runs after the observer and timer
        // are already set up.
        val operationName = StringDecoder.decode(byteArrayOf(), 6)
        val startTime = System.currentTimeMillis()

        AppRuntime.runPendingAction()

        val elapsed = System.currentTimeMillis() - startTime
        AppLogger.logVerbose(
            decryptString(byteArrayOf(), 185),
            "[" + operationName + StringDecoder.decode(byteArrayOf(), 44) + elapsed +
                StringDecoder.decode(byteArrayOf(), 15)
        )
    }

    private fun isReady(): Boolean {
        // A null loaded ad logs and yields false through run; any non-null ad counts as ready.
        AdSessionHolder.getInstance().getLoadedAd()
            ?: return AppLogger.logVerbose(
                StringDecoder.decode(byteArrayOf(), 82),
                decryptString(byteArrayOf(), 223)
            ).run { false }

        return true
    }

    /**
     * With no network the wait is 0 ms, so the forced finish runs without waiting.
     */
    fun getDelayMillis() = if (!NetworkUtil.isNetworkAvailable(
            AppHolder.getContext()
        )
    ) 0L else {
        // The comparison result is not used; with a network the delay is always 3000 ms
        AppPrefs.getInstance().getIntervalMillis().compareTo(1000L)
        3000L
    }

    private fun finish(reason: String, force: Boolean = false): Boolean {
        AppLogger.logVerbose(
            StringDecoder.decode(byteArrayOf(), 252),
            decryptString(byteArrayOf(), 21) + reason + StringDecoder.decode(byteArrayOf(), 152) + force
        )

        // A rejected non-forced call returns before saving the show time, so nothing changes until
        // a later emission or the timeout.
        if (!force && !isReady()) return false
        AppLogger.logVerbose(decryptString(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 53))
        AppPrefs.getInstance().saveShowTime(System.currentTimeMillis())
        pendingCallback?.accept(true)
        pendingCallback = null
        job?.cancel()
        job = null
        return true
    }

    companion object {
        private val TAG = decryptString(byteArrayOf(), 28)

        private val instanceLazy = lazy { SplashGate() }

        fun getInstance() = instanceLazy.value
    }
}
