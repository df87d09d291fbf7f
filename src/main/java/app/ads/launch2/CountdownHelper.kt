package app.ads.launch2

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.launch.LaunchGate
import app.ads.launch.PermissionManager
import app.ads.launch.SplashGate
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

class CountdownHelper(private val logger: AppLogger.TagLogger) {

    class PermissionLiveDataLambda(
        private val fragment: Fragment,
        private val helper: CountdownHelper
    ) : () -> FlowState {
        override fun invoke(): FlowState {
            EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 127), mapOf(decryptString(byteArrayOf(), 173) to decryptString(byteArrayOf(), 58)))
            return FlowState(
                acquire = StringDecoder.decode(byteArrayOf(), 7),
                windowMillis = -1L,
                reactToErrors = true,
                upstream = MutableLiveData<Boolean?>().also { liveDataState ->
                    fragment.lifecycleScope.launchWhenResumed {
                        if (!DeviceSafetyChecker.instance.isNotDebugged()) {
                            getStoreFor(helper).wtf(decryptString(byteArrayOf(), 217))
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        val cfg = SessionRepository.AdSessionHolder.getInstance().getCurrentSession()
                        if (cfg?.getShowWidget() != decryptString(byteArrayOf(), 239)) {
                            getStoreFor(helper).wtf(StringDecoder.decode(byteArrayOf(), 174))
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            liveDataState.value = true
                            return@launchWhenResumed
                        }
                        val ctx = fragment.requireContext()
                        NotificationBootstrap.ensureChannel(ctx)
                        delay(2000L)
                        liveDataState.value = true
                    }
                }.asFlow()
            )
        }
    }

    object FlowStateLambda : () -> FlowState {
        override fun invoke(): FlowState {
            return FlowState(
                acquire = StringDecoder.decode(byteArrayOf(), 106),
                windowMillis = SplashGate.Companion2.getInstanceLazy().getDelayMillis(),
                reactToErrors = false,
                upstream = flow {
                    PermissionManager.applyTimeout()
                    DelegatingController.instance.onStop()
                    AppRuntime.runPendingAction()
                    emit(true)
                }
            )
        }
    }

    object LiveDataStateLambda : () -> FlowState {
        override fun invoke(): FlowState {
            return FlowState(
                acquire = decryptString(byteArrayOf(), 195),
                windowMillis = LaunchGate.Companion.getInstanceLazy().getDelayMillis(),
                reactToErrors = false,
                upstream = AppRuntime.instance.observeReady().asFlow()
            )
        }
    }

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

        fun run() {
            getStoreFor(helper).verbose(
                StringDecoder.decode(byteArrayOf(), 102) +
                        SessionRepository.AdSessionHolder.getInstance().getCurrentSession()?.isPermissionShown()
            )

            PermissionManager.requestPermissions(
                fragment,
                { /* ignore */ },
                {
                    MainScope().launch {
                        data.value = true
                    }
                }
            )
        }
    }

    companion object {
        fun getStoreFor(helper: CountdownHelper): AppLogger.TagLogger {
            return helper.logger
        }
    }
}
