/*
 * Builds the factories that produce FlowState steps for an ad launch sequence, each FlowState
 * pairing a key, a delay in milliseconds, an active flag and a Boolean flow. The activity- and
 * fragment-bound factories receive this session, and the companion object exposes its private
 * logger, countdown refresh, start routine, key prefixing and fields to code outside the class.
 * The countdown factory stamps lastCheckTime on every invocation, so that field is shared between
 * the factory and any code using the companion's getter and setter. Keys registered with
 * LifecycleHub may carry an extra prefix, chosen per activity from its intent.
 */
package app.ads.launch.steps

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.launch.LaunchGate
import app.ads.launch.PermissionManager
import app.ads.launch2.DefaultStateLambda
import app.ads.launch2.FlowState
import app.ads.launch2.FlowStateLambda
import app.ads.launch2.LiveDataStateLambda
import app.ads.launch2.ObserveStateLambda
import app.ads.launch2.PermissionLiveDataCallback
import app.ads.launch2.PermissionLiveDataLambda
import app.ads.launch2.ResumeStateLambda
import app.ads.launch2.ResumedFlowFactory
import app.ads.launch2.delayedObserveCoroutine
import app.ads.launch2.whenResumedCoroutine
import app.lifecycle.binder.LifecycleLogger
import app.lifecycle.tracking.LifecycleHub
import app.ads.loader.AdManager
import app.core.startup.AppStartup
import app.bootstrap.runtime.EventReporter
import app.session.cache.SessionRepository
import app.crypto.text.codec.decryptString
import app.log.AppLogger
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdSession {

    /**
     * Wall-clock milliseconds of the last countdown factory invocation. It stays zero until
     * createCountdownFactory's lambda first runs or setLastCheckTime is called.
     */
    private var lastCheckTime = 0L
    /**
     * Base key of the countdown step. It is always run through prefixForActivity before being
     * reported or registered, so two activities can see different keys.
     */
    private val countdownKey = decryptString(byteArrayOf(), 87)

    private val configKey = StringDecoder.decode(byteArrayOf(), 165)

    /**
     * Logs and reports an event only when AdManager has no entries for the key. In every case it
     * then launches whenResumedCoroutine on a new MainScope, so the method returns at once and the
     * coroutine is not tied to this session.
     */
    private fun reportAndStart(key: String, owner: LifecycleOwner, callback: Consumer<Boolean>) {
        if (!AdManager.getInstance().hasEntries(key)) {
            getStore().verbose(decryptString(byteArrayOf(), 11) + key + StringDecoder.decode(byteArrayOf(), 95))
            EventReporter.reportEvent(decryptString(byteArrayOf(), 173), mapOf((StringDecoder.decode(byteArrayOf(), 19) + key) to decryptString(byteArrayOf(), 213)))
        }
        MainScope().launch { whenResumedCoroutine(owner, key, callback) }
    }

    /**
     * Logs the delay, then suspends on Dispatchers.Default until delayedObserveCoroutine
     * completes. The caller resumes on its own dispatcher afterwards.
     */
    private suspend fun refreshCountdown(enabled: Boolean, delayMillis: Long, owner: LifecycleOwner, callback: Consumer<Boolean>) {
        getStore().verbose(decryptString(byteArrayOf(), 175) + delayMillis)
        withContext(Dispatchers.Default) { delayedObserveCoroutine(delayMillis, this@AdSession, enabled, owner, callback) }
    }

    // Keys get an extra prefix when the activity was started with the extra set.
    private fun withDebugPrefix(key: String, activity: FragmentActivity): String {
        return if (hasExtra(activity)) decryptString(byteArrayOf(), 116) + key else key
    }

    private fun getStore(): AppLogger.TagLogger {
        return AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 209))
    }

    /**
     * A missing extra and an empty string both give false, and in either case withDebugPrefix
     * leaves keys unchanged.
     */
    fun hasExtra(activity: FragmentActivity): Boolean {
        val s = activity.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 10))
        return !(s == null || s.isEmpty())
    }

    /**
     * The activity argument is ignored; every call returns the same shared DefaultStateLambda.
     */
    fun defaultFactory(activity: Context): () -> FlowState {
        return DefaultStateLambda
    }

    fun zeroFactory(): () -> FlowState {
        return LiveDataStateLambda
    }

    /**
     * Unlike the stateless factories, this and the following bound factories wrap the given
     * activity or fragment with this session, so each call builds a new factory object.
     */
    fun activityFactory(activity: FragmentActivity): () -> FlowState {
        return ResumeStateLambda(activity, this)
    }

    fun clockFactory(): () -> FlowState {
        return FlowStateLambda
    }

    fun activityWatcherFactory(f: FragmentActivity): () -> FlowState {
        return ObserveStateLambda(f, this)
    }

    fun fragmentFactory(fragment: Fragment): () -> FlowState {
        return ResumedFlowFactory(fragment, this)
    }

    fun fragmentWatcherFactory(fragment: Fragment): () -> FlowState {
        return PermissionLiveDataLambda(fragment, this)
    }

    fun resumedFactory(f: FragmentActivity): () -> FlowState {
        return ResumeLaunchFactory(f)
    }

    /**
     * Each invoke creates a fresh LiveData, so every FlowState returned has its own result stream.
     * The state is marked active and cached, with a delay of -1.
     */
    class ResumeLaunchFactory(private val activity: FragmentActivity) :
        Function0<FlowState> {
        override fun invoke(): FlowState {
            val liveData = MutableLiveData<Boolean>()

            // The request runs once the activity is resumed; its result is posted on the main thread.
            activity.lifecycleScope.launchWhenResumed {
                PermissionManager.requestIfDue(activity) { granted ->
                    emitValue(liveData, granted)
                }
            }

            return FlowState(
                decryptString(byteArrayOf(), 146),
                -1,
                active = true,
                flow = liveData.asFlow(), cached = true
            )
        }

        /**
         * Assigns value inside a main-scope coroutine rather than calling postValue, so the write
         * lands on the main thread whichever thread the permission callback used.
         */
        private fun emitValue(liveData: MutableLiveData<Boolean>, value: Boolean) {
            MainScope().launch {
                liveData.value = value
            }
        }
    }


    /**
     * The LaunchGate delay is read on every invoke rather than once, so a changed delay applies to
     * the next FlowState built. The flow mirrors the session repository's token state.
     */
    object DefaultConfigFactory : () -> FlowState {
        override fun invoke(): FlowState {
            val delay = LaunchGate.getInstance().getDelayMillis()

            return FlowState(
                StringDecoder.decode(byteArrayOf(), 89),
                delay,
                active = false,
                flow = SessionRepository.getInstance()
                    .getTokenStateLive()
                    .asFlow()
            )
        }
    }

    fun defaultConfigFactory(): () -> FlowState {
        return DefaultConfigFactory
    }

    /**
     * The returned lambda does all its work when invoked, not when created. Each call stamps
     * lastCheckTime, reads the countdown length in seconds, reports an event, registers four
     * LifecycleHub entries and returns a new FlowState.
     */
    fun createCountdownFactory(activity: FragmentActivity): () -> FlowState {
        return {
            lastCheckTime = System.currentTimeMillis()

            val rd = AppStartup.getInstanceLazy()
                .decodeText(
                    decryptString(byteArrayOf(), 219)
                )
            // Falls back to 15 seconds when the configured value is not a number.
            val timer: Long = rd.toLongOrNull() ?: 15

            // Handed to LifecycleHub through PermissionLiveDataCallback, so the returned flow
            // emits whatever that callback writes here.
            val state = MutableLiveData<Boolean>()
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(),255),
                mapOf(
                    "" + StringDecoder.decode(byteArrayOf(),216)
                            + prefixForActivity(this, countdownKey, activity) to StringDecoder.decode(byteArrayOf(),93)
                )
            )

            LifecycleHub.getInstance().stop(activity,
                prefixForActivity(this, countdownKey, activity), PermissionLiveDataCallback(state)
            )

            // Only the countdown key is wired to state. The config key and the two fixed keys each
            // get a LifecycleLogger, and the fixed keys are not prefixed.
            LifecycleHub.getInstance().stop(activity,
                prefixForActivity(this, configKey, activity),
                LifecycleLogger()
            )

            LifecycleHub.getInstance().stop(
                activity,
                decryptString(byteArrayOf(), 67),
                LifecycleLogger()
            )

            LifecycleHub.getInstance().stop(
                activity,
                StringDecoder.decode(byteArrayOf(), 79),
                LifecycleLogger()
            )

            // The delay is the seconds value times 1000, so the 15-second fallback gives 15000 ms.
            FlowState(
                StringDecoder.decode(byteArrayOf(), 1),
                timer * 1000,
                active = false,
                flow = state.asFlow()
            )
        }
    }

    /**
     * Static bridges that reach a given session's private members and fields.
     */
    companion object {

        fun getStoreFor(session: AdSession): AppLogger.TagLogger {
            return session.getStore()
        }

        suspend fun runUpdate(session: AdSession, enabled: Boolean, delayMillis: Long, owner: LifecycleOwner, callback: Consumer<Boolean>) {
            session.refreshCountdown(enabled, delayMillis, owner, callback)
        }

        fun startWith(session: AdSession, key: String, owner: LifecycleOwner, callback: Consumer<Boolean>) {
            session.reportAndStart(key, owner, callback)
        }

        fun prefixForActivity(session: AdSession, key: String, activity: FragmentActivity): String {
            return session.withDebugPrefix(key, activity)
        }

        /**
         * Writes the same field the countdown factory stamps, so whichever runs last determines
         * the value getLastCheckTime returns.
         */
        fun setLastCheckTime(session: AdSession, time: Long) {
            session.lastCheckTime = time
        }

        fun getLastCheckTime(session: AdSession): Long {
            return session.lastCheckTime
        }

        fun getConfigKey(session: AdSession): String {
            return session.configKey
        }

        fun getCountdownKey(session: AdSession): String {
            return session.countdownKey
        }

    }
}
