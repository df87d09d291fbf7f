package app.ads.launch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger
import app.log.TagLogger
import app.base.core.common.lifecycle.observe.observeUntil
import app.cache.store.PrefsStore
import app.cache.pages.AdEventType
import app.ads.loader.ConfigManager
import app.prefs.store.SafePreferences
import app.data.state.ResultCallback
import app.security.device.DeviceSafetyChecker
import app.home.ui2.AgreementDialog
import app.home.ui2.AgreementDialog2
import app.home.ui2.PromoDialogFragment
import app.home.ui2.SheetFragment
import app.ui.dialog2.LaunchGate
import app.prefs.SettingsStore
import app.permissions.request.PermissionRequester
import app.bootstrap.runtime.EventReporter
import app.session.cache.SessionRepository
import app.feature.timing.CleanupWorker
import app.core.launch.ActivityRouter
import app.text.codec.cipher.impl.StringCipher
import com.lib.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionManager {

    private val logTag: String = StringDecoder.decode(byteArrayOf(), 176)

    private const val MAX_RETRY = 2
    private var retryCount = 0
    private val dataKey: String = StringCipher.decode(byteArrayOf(), 226)

    fun getLogger(): TagLogger =
        AppLogger.forTag(StringCipher.decode(byteArrayOf(), 82))

    private fun requestWithRetry(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        if (retryCount >= MAX_RETRY) {
            callback.accept(false)
            return
        }
        showDialog(activity, callback)
    }

    fun requestIfDue(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        retryCount = 0
        SettingsStore.getInstance().getLongValueF().let { lastRequestTime ->
            if (lastRequestTime > 1000L) {
                getLogger().verbose(
                    StringCipher.decode(byteArrayOf(), 0)
                )
                callback.accept(true)
                return
            }
        }

        if (!isFeatureEnabled()) {
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 245),
                hashMapOf(
                    StringCipher.decode(byteArrayOf(), 113) to
                            StringCipher.decode(byteArrayOf(), 98)
                )
            )
            callback.accept(true)
            return
        }

        showDialog(activity) { accepted ->
            onDialogResult(callback, accepted)
        }
    }

    fun requestWithCallback(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ResultCallback<Boolean>,
        adCallback: ResultCallback<Boolean>
    ) {
        if (!LaunchGate.isEnabled(StringDecoder.decode(byteArrayOf(), 221))) {
            getLogger().verbose(
                StringDecoder.decode(byteArrayOf(), 84)
            )
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 142),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 20) to
                            StringDecoder.decode(byteArrayOf(), 240)
                )
            )
        }

        LaunchGate.openByNameSimple(activity, StringCipher.decode(byteArrayOf(), 170)) { event ->
            handleResult(adCallback, callback, event)
        }
    }

    private fun handleResult(
        adCallback: ResultCallback<Boolean>,
        callback: ResultCallback<Boolean>,
        event: AdEventType?
    ) {
        getLogger().verbose(StringDecoder.decode(byteArrayOf(), 19) + event)
        when (event) {
            AdEventType.FAILED -> EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 0),
                mapOf(
                    StringCipher.decode(byteArrayOf(), 244) to
                            StringCipher.decode(byteArrayOf(), 227)
                )
            )
            AdEventType.DISMISSED -> adCallback.accept(true)
            AdEventType.COMPLETED -> callback.accept(true)
            else -> Unit
        }
    }

    private fun onDialogResult(
        callback: ResultCallback<Boolean>,
        accepted: Boolean
    ) {
        if (accepted) {
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 151),
                mapOf(
                    StringCipher.decode(byteArrayOf(), 96) to
                            StringCipher.decode(byteArrayOf(), 66)
                )
            )
        }
        callback.accept(accepted)
    }

    private fun isFeatureEnabled(): Boolean {
        return DeviceSafetyChecker.isAllowed()
    }

    fun scheduleCheck(
        scope: CoroutineScope,
        delayMs: Long,
        callback: ResultCallback<Boolean>
    ) {
        getLogger().verbose(
            StringCipher.decode(byteArrayOf(), 101) + delayMs
        )

        scope.launch {
            delay(delayMs)
            callback.accept(true)
        }
    }

    fun checkWithTimeout(
        activity: FragmentActivity,
        timeoutMs: Long,
        callback: ResultCallback<Boolean>
    ) {
        getLogger().verbose(
            StringDecoder.decode(byteArrayOf(), 175) + timeoutMs
        )

        val triggered = AtomicBoolean(false)

        ConfigManager.getInstance().getSessionLiveData().observeUntil(activity) { _ ->
            if (triggered.compareAndSet(false, true)) {
                callback.accept(true)
            }
        }
    }

    fun launchWithDelay(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ResultCallback<Boolean>,
        adCallback: ResultCallback<Boolean>
    ) {
        if (!LaunchGate.isEnabled(StringCipher.decode(byteArrayOf(), 244))) {
            getLogger().verbose(
                StringDecoder.decode(byteArrayOf(), 163)
            )
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 31),
                mapOf(
                    StringCipher.decode(byteArrayOf(), 215) to
                            StringDecoder.decode(byteArrayOf(), 254)
                )
            )
        }
        getLogger().verbose(
            StringDecoder.decode(byteArrayOf(), 107) + delayMs
        )
        activity.lifecycleScope.launch(Dispatchers.Default) {
            delay(delayMs)
            callback.accept(true)
        }
    }

    fun clear() {
        CleanupWorker.clear()
    }

    fun clearFallback(activity: FragmentActivity) {
    }

    private fun showDialog(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        if (DeviceSafetyChecker.isSessionInvalid()) {
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 96),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 50) to
                            StringCipher.decode(byteArrayOf(), 12)
                )
            )
            AgreementDialog2.getInstance().show2(
                activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 207)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { agreed ->
                if (agreed) callback.accept(true) else checkAndRequest(activity, callback)
            })
        } else {
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 126),
                hashMapOf(
                    StringCipher.decode(byteArrayOf(), 229) to
                            StringDecoder.decode(byteArrayOf(), 168)
                )
            )
            SheetFragment.getInstance().show2(
                activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 240)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { agreed ->
                if (agreed) callback.accept(true) else checkAndRequest(activity, callback)
            })
        }
    }

    private fun checkAndRequest(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        if (DeviceSafetyChecker.isSessionInvalid()) {
            AgreementDialog.getInstance().show2(
                activity.supportFragmentManager, StringCipher.decode(byteArrayOf(), 14)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { callback.accept(it) })
        } else {
            PromoDialogFragment.getInstance().show2(
                activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 6)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { callback.accept(it) })
        }
    }

    fun requestPermissions(
        fragment: Fragment,
        callback: ResultCallback<Boolean>,
        adCallback: ResultCallback<Boolean>
    ) {
        getLogger().verbose(
            StringDecoder.decode(byteArrayOf(), 244)
        )
        if (!DeviceSafetyChecker.checkSecurity()) {
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 52),
                mapOf(StringDecoder.decode(byteArrayOf(), 87) to StringDecoder.decode(byteArrayOf(), 108))
            )
            adCallback.accept(true)
            return
        }
        val sessionRepo = SessionRepository.getInstance()
        if (sessionRepo.getToken()?.getTokenType() == StringDecoder.decode(byteArrayOf(), 118)) {
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 168),
                mapOf(StringCipher.decode(byteArrayOf(), 137) to StringCipher.decode(byteArrayOf(), 176))
            )
            adCallback.accept(true)
            return
        }
        SessionRepository.getInstance().getToken()?.clear()

        val permissions = ArrayList<String>()

        if (permissions.isNotEmpty()) {
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 9),
                mapOf(StringCipher.decode(byteArrayOf(), 248) to StringDecoder.decode(byteArrayOf(), 158))
            )
        }

        getLogger().verbose(
            StringCipher.decode(byteArrayOf(), 47) + permissions
        )

        val requester = PermissionRequester(fragment)
        val cleaned = permissions.filter { it != StringDecoder.decode(byteArrayOf(), 15) }.toTypedArray()
        val hasSpecialPermission = permissions.any { it == StringDecoder.decode(byteArrayOf(), 15) }

        EventReporter.reportEvent(
            StringCipher.decode(byteArrayOf(), 231),
            mapOf(StringDecoder.decode(byteArrayOf(), 144) to StringCipher.decode(byteArrayOf(), 195))
        )

        if (hasSpecialPermission) {
            requester.request(StringCipher.decode(byteArrayOf(), 105))
                .doOnComplete {
                    callback.accept(true)
                    requestPermissions(requester, cleaned, adCallback)
                }
                .doOnError {
                    callback.accept(true)
                    requestPermissions(requester, cleaned, adCallback)
                }
                .subscribe()
        } else {
            callback.accept(false)
            requestPermissions(requester, cleaned, adCallback)
        }
    }

    private fun requestPermissions(
        requester: PermissionRequester,
        permissions: Array<String>,
        adCallback: ResultCallback<Boolean>
    ) {
        if (permissions.isEmpty()) {
            EventReporter.reportEvent(
                StringCipher.decode(byteArrayOf(), 126),
                mapOf(StringCipher.decode(byteArrayOf(), 42) to StringCipher.decode(byteArrayOf(), 228))
            )
            PrefsStore.putBoolean(StringCipher.decode(byteArrayOf(), 109), true)
            adCallback.accept(true)
            return
        }
        requester.request(*permissions)
            .subscribeBy(
                onError = { adCallback.accept(true) },
                onNext = { adCallback.accept(true) }
            )
    }

    fun applyTimeout() {
        val token = SessionRepository.getInstance().getToken()
        val timeoutMs = (token?.getProfileState()?.toIntOrNull() ?: 120) * 1000L
        CleanupWorker.schedule(timeoutMs)
    }

    fun recordFirstLaunch() {
        if (SafePreferences.getInstance().getLong(StringCipher.decode(byteArrayOf(), 133), 0L) <= 0L) {
            SafePreferences.getInstance().putLong4(StringDecoder.decode(byteArrayOf(), 218), System.currentTimeMillis())
        }
    }

    fun enableSettings(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        if (ActivityRouter.getDelegate() != null && !ActivityRouter.isLaunched()) {
            DeviceSafetyChecker.enable()
        }
        callback.accept(true)
    }

}
