/*
 * Builds the launch steps of the cold-start session. Each step is a FlowState that carries a
 * label, a timeout, an active flag and a Boolean flow whose emission marks the step done. The
 * permission step waits for the fragment to resume and then runs its checks before it signals. The
 * other two steps take their timeouts from SplashGate and LaunchGate and finish from runtime work
 * or readiness. The callback and coroutine classes write to a shared MutableLiveData, setting
 * false on attach and true on restore or after the permission request.
 */
package app.ads.launch2

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.launch.LaunchGate
import app.ads.launch.PermissionManager
import app.ads.launch.SplashGate
import app.ads.launch.steps.AdSession
import app.ads.launch.steps.AdSession.Companion.getStoreFor
import app.auth.delegate.DelegatingController
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.binding.main.NotificationBootstrap
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.lifecycle.binder.LifecycleLogger
import app.log.AppLogger
import app.security.device.DeviceSafetyChecker
import app.session.cache.SessionRepository
import com.strings.decoder.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The launch steps below belong to the cold-start session ([AdSession]) under this name. */
typealias CountdownHelper = AdSession

    /**
     * The LiveData starts with no value, so asFlow emits nothing until the resumed coroutine sets
     * true. Unlike the gate-based steps, the timeout here is -1 and the step is active.
     */
    class PermissionLiveDataLambda(
        private val fragment: Fragment,
        private val helper: CountdownHelper
    ) : () -> FlowState {
        override fun invoke(): FlowState {
            EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 127), mapOf(decryptString(byteArrayOf(), 173) to decryptString(byteArrayOf(), 58)))
            return FlowState(
                label = StringDecoder.decode(byteArrayOf(), 7),
                timeout = -1L,
                active = true,
                flow = MutableLiveData<Boolean?>().also { liveDataState ->
                    fragment.lifecycleScope.launchWhenResumed {
                        // A failed debug check logs an error and completes the step at once,
                        // skipping the widget check and the channel setup.
                        if (!DeviceSafetyChecker.instance.isNotDebugged()) {
                            getStoreFor(helper).error(decryptString(byteArrayOf(), 217))
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        val cfg = SessionRepository.AdSessionHolder.getInstance().getCurrentSession()
                        // Any session whose widget setting differs from the expected value, or no
                        // session at all, ends the same early way.
                        if (cfg?.getShowWidget() != decryptString(byteArrayOf(), 239)) {
                            getStoreFor(helper).error(StringDecoder.decode(byteArrayOf(), 174))
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        // Notification channels only exist from API 26, so older devices complete
                        // without setup.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        val ctx = fragment.requireContext()
                        NotificationBootstrap.ensureChannel(ctx)
                        // Under launchWhenResumed this wait pauses while the fragment is not
                        // resumed. For example, resume, then channel setup, then 2 seconds, then
                        // true.
                        delay(2000L)
                        liveDataState.value = true
                    }
                }.asFlow()
            )
        }
    }

    /**
     * The timeout is read from SplashGate when invoke runs, not when the flow is collected.
     */
    object FlowStateLambda : () -> FlowState {
        override fun invoke(): FlowState {
            return FlowState(
                label = StringDecoder.decode(byteArrayOf(), 106),
                timeout = SplashGate.getInstance().getDelayMillis(),
                active = false,
                flow = flow {
                    // These calls run only when the flow is collected, in this order, before true
                    // is emitted.
                    PermissionManager.applyTimeout()
                    DelegatingController.instance.onStop()
                    AppRuntime.runPendingAction()
                    emit(true)
                }
            )
        }
    }

    /**
     * Completion follows AppRuntime's ready LiveData, and the timeout comes from LaunchGate at
     * invoke time.
     */
    object LiveDataStateLambda : () -> FlowState {
        override fun invoke(): FlowState {
            return FlowState(
                label = decryptString(byteArrayOf(), 195),
                timeout = LaunchGate.getInstance().getDelayMillis(),
                active = false,
                flow = AppRuntime.instance.observeReady().asFlow()
            )
        }
    }

    /**
     * Observers of data see false when a page attaches and true when it is restored.
     */
    class PermissionLiveDataCallback(
        private val data: MutableLiveData<Boolean>
    ) : LifecycleLogger() {

        override fun onAttached(request: PageRequest) {
            super.onAttached(request)
            data.value = false
        }

        override fun onRestored(request: PageRequest) {
            super.onRestored(request)
            data.value = true
        }
    }

    class PermissionRequestCoroutine(
        private val helper: CountdownHelper,
        private val fragment: Fragment,
        private val data: MutableLiveData<Boolean>
    ) {

        /**
         * A missing session appends "null" to the log text.
         */
        fun run() {
            getStoreFor(helper).verbose(
                StringDecoder.decode(byteArrayOf(), 102) +
                        SessionRepository.AdSessionHolder.getInstance().getCurrentSession()?.isPermissionShown()
            )

            PermissionManager.requestPermissions(
                fragment,
                { /* ignore */ },
                {
                    // The first callback is ignored. MainScope runs on the main thread, which
                    // LiveData's value setter requires.
                    MainScope().launch {
                        data.value = true
                    }
                }
            )
        }
    }
