/*
 * Tracks whether a usage session has run past its allowed time. The session service comes from a
 * lazy holder. When a session exists, its timestamp in seconds is compared with UsageTimer's
 * elapsed time, and while time remains an ExpiryCheckTask is scheduled one second after the
 * deadline. Listener updates save the expired flag in PrefsStore and post it to expiredLiveData,
 * whose first value is read from the same preference. With no session, isSessionActive and
 * isExpired both return true.
 */
package app.device.info3

import androidx.lifecycle.MutableLiveData
import app.base.info.state.ReflectiveWorker
import app.cache.store.PrefsStore
import app.crypto.text.decryptString
import app.live.state.LiveStateService
import app.live.state.StateListener
import app.log.AppLogger
import app.timesync.UsageTimer
import com.lib.text.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SessionTimer {

    var pendingCount = 0

    // Always yields no session.
    private val sessionNullLazy = lazy<LiveStateService?> {
        null
    }

    /**
     * This must stay declared above expiredLiveData, because the object sets up its fields in
     * order and expiredLiveData's initializer reads this lazy. The stored flag defaults to whether
     * there is no session.
     */
    private val nullLazy = lazy {
        val b = (getSession() == null)
        PrefsStore.getBoolean(decryptString(byteArrayOf(), 205), b)
    }

    val expiredLiveData: MutableLiveData<Boolean> = MutableLiveData(isSessionNull())

    private val lookupKeyA: String = StringDecoder.decode(byteArrayOf(), 126)
    private val lookupKeyB: String = decryptString(byteArrayOf(), 88)

    fun isSessionNull(): Boolean {
        return nullLazy.value
    }

    fun getSession(): LiveStateService? {
        return sessionNullLazy.value
    }

    suspend fun isSessionActive(): Boolean {
        val session = getSession()
        return if (session == null) {
            true
        } else {
            // Suspends until the session delivers its timestamp, then returns true only when
            // scheduleExpiry found no time left.
            scheduleExpiry(suspendCoroutineUninterceptedOrReturn<Long> { session.getTimeStamp(it) }).not()
        }
    }

    fun reportProgress(remaining: Int, total: Int) {
        val session = getSession()
        if (session != null) {
            session.setProgressUpdateListener(remaining, total)
        }
    }

    // Schedules ExpiryCheckTask when the given time in seconds is still ahead of the elapsed usage time.
    private fun scheduleExpiry(durationSeconds: Long): Boolean {
        // A duration of zero or less counts as no time left, so nothing is scheduled.
        if (durationSeconds <= 0L) return false
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(UsageTimer.getInstance().getElapsedDuration())
        val expired = (durationSeconds - elapsed) > 0
        if (expired) {
            val remaining = durationSeconds - elapsed
            val log = AppLogger.forTag(decryptString(byteArrayOf(), 199))
            log.verbose(StringDecoder.decode(byteArrayOf(), 175) + (1000L + remaining * 1000L) + StringDecoder.decode(byteArrayOf(), 75) + (elapsed * 1000L))
            // Example: 120 s allowed and 30 000 ms elapsed give 90 s remaining, so the task runs
            // after 91 000 ms.
            ReflectiveWorker.scheduler.schedule(app.device.info3.ExpiryCheckTask::class.java, (remaining * 1000L) + 1000L)
        }
        return expired
    }

    fun hasNoSession(): Boolean {
        return getSession() == null
    }

    fun registerListener() {
        val session = getSession()
        if (session != null) {
            session.setStateListener(object : StateListener {
                override fun onStateChanged(timestamp: Long) {
                    val expired = scheduleExpiry(timestamp).not()
                    val log = AppLogger.forTag(decryptString(byteArrayOf(), 86))
                    log.verbose(decryptString(byteArrayOf(), 54) + expired)
                    PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 239), expired)
                    // postValue delivers the value on the main thread later, so isExpired may
                    // briefly read the previous value.
                    expiredLiveData.postValue(expired)
                }
            })
        }
    }

    fun isExpired(): Boolean {
        if (hasNoSession()) {
            AppLogger.logDebugMessage(decryptString(byteArrayOf(), 186))
            return true
        }
        // Comparing with TRUE makes a null LiveData value count as not expired.
        return java.lang.Boolean.TRUE == expiredLiveData.value
    }
}
