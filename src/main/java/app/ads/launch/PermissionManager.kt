/*
 * Gates app launch steps behind consent dialogs, ad placements, permission requests and timed
 * delays, and reports each decision to EventReporter. Public entry points either answer their
 * ResultCallback<Boolean> at once or hand off to private helpers. Those helpers show
 * AgreementDialog and then PromoDialogFragment, open a LaunchGate placement or load an ad through
 * AdManager, and answer when a dialog emits, an ad event arrives or a delay ends. The object holds
 * shared state: retryCount, dataKey and a Default-dispatcher scope. Where two triggers race for
 * one callback, an AtomicBoolean lets only the first answer, and dialog results are observed on
 * the Android main thread.
 */
package app.ads.launch

import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdManager
import app.bootstrap.runtime.EventReporter
import app.cache.pages.AdEventType
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.ui.dialog2.LaunchGate
import com.strings.decode.StringDecoder as StringsDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger
import app.log.AppLogger.TagLogger
import app.base.core.common.lifecycle.observe.observeUntil
import app.cache.store.PrefsStore
import app.ads.loader.ConfigManager
import app.prefs.store.SafePreferences
import app.security.device.DeviceSafetyChecker
import app.home.ui2.AgreementDialog
import app.home.ui2.PromoDialogFragment
import app.prefs.SettingsStore
import app.permissions.request.PermissionRequester
import app.session.cache.SessionRepository
import app.feature.timing.CleanupWorker
import app.core.launch.ActivityRouter
import app.text.codec.cipher.impl.StringCipher
import com.lib.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object PermissionManager {
    private val logTag: String = StringDecoder.decode(byteArrayOf(), 176)

    /**
     * Object-wide and shared by all callers: requestIfDue resets retryCount to 0 on every call,
     * and requestWithRetry refuses with false once it reaches MAX_RETRY.
     */
    private const val MAX_RETRY = 2
    private var retryCount = 0
    /**
     * Decoded once when the object is first used, then used as the fragment tag of the agreement
     * dialog that requestCheck shows.
     */
    private val dataKey: String = StringCipher.decode(byteArrayOf(), 226)

    /**
     * Builds a new tag logger on each call instead of caching one.
     */
    fun getLogger(): TagLogger =
        AppLogger.forTag(StringCipher.decode(byteArrayOf(), 82))

    /**
     * Answers false without showing any UI when retryCount is 2 or more; otherwise the full
     * agreement-then-promo chain of showDialog decides the answer.
     */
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

    /**
     * Checks run in a fixed order: a stored value, then the device check, then the dialog. Only
     * the last one can answer false.
     */
    fun requestIfDue(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        retryCount = 0
        // Any stored value above 1000 skips everything: 1500 answers true at once, while exactly
        // 1000 or the default falls through to the next checks.
        SettingsStore.instance.longValueE.let { lastRequestTime ->
            if (lastRequestTime > 1000L) {
                getLogger().verbose(
                    StringCipher.decode(byteArrayOf(), 0)
                )
                callback.accept(true)
                return
            }
        }

        // When the device check does not allow the feature, the caller still gets true, so the
        // launch goes on without showing a dialog.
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

    /**
     * The LaunchGate check only logs and reports. The placement opens either way, and delayMs
     * plays no part in the flow.
     */
    fun requestWithAdCallback(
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

        // Each placement event goes through handleResult, so each of the two callbacks is answered
        // only by its own event type.
        LaunchGate.openByNameSimple(activity, StringCipher.decode(byteArrayOf(), 170)) { event ->
            handleResult(adCallback, callback, event)
        }
    }

    /**
     * A DISMISSED event answers adCallback and a COMPLETED event answers callback. FAILED is only
     * reported, so after a failure neither callback is called, and a null event falls through to
     * the no-op branch.
     */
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

    /**
     * Only an acceptance is reported. A decline reaches the caller as false with no event sent.
     */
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

    /**
     * Always answers true after the delay. If the scope is cancelled first, delay throws and the
     * callback never runs.
     */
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

    /**
     * Races the first session LiveData emission against a timer. For example, with a 3000 ms
     * timeout and an emission at 1200 ms, the callback gets true at 1200 and the timer finds the
     * flag already set.
     */
    fun checkWithTimeout(
        activity: FragmentActivity,
        timeoutMs: Long,
        callback: ResultCallback<Boolean>
    ) {
        getLogger().verbose(
            StringDecoder.decode(byteArrayOf(), 175) + timeoutMs
        )

        // compareAndSet lets only the first of the two triggers answer, so the callback never
        // receives a second true.
        val triggered = AtomicBoolean(false)

        ConfigManager.instance.getSessionLiveData().observeUntil(activity) { _ ->
            if (triggered.compareAndSet(false, true)) {
                callback.accept(true)
            }
        }
        // Tied to the activity lifecycle, so the timer is cancelled if the activity is destroyed
        // before the timeout.
        activity.lifecycleScope.launch {
            delay(timeoutMs)
            if (triggered.compareAndSet(false, true)) {
                callback.accept(true)
            }
        }
    }

    /**
     * The LaunchGate check here only logs and reports. The callback runs on a Dispatchers.Default
     * thread, so code that touches the UI must switch back to main.
     */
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

    /**
     * Clears the work that applyTimeout schedules through CleanupWorker.
     */
    fun clear() {
        CleanupWorker.clear()
    }

    fun clearFallback(activity: FragmentActivity) {
    }

    /**
     * Both branches show the same agreement dialog and differ only in the event reported and the
     * fragment tag. Agreeing answers true; declining moves on to the promo dialog in
     * checkAndRequest.
     */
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
            AgreementDialog.newInstance().showForResult(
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
            AgreementDialog.newInstance().showForResult(
                activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 240)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { agreed ->
                if (agreed) callback.accept(true) else checkAndRequest(activity, callback)
            })
        }
    }

    /**
     * The boolean that the promo dialog emits becomes the caller's final answer, whichever branch
     * the session check picks.
     */
    private fun checkAndRequest(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        if (DeviceSafetyChecker.isSessionInvalid()) {
            PromoDialogFragment.newInstance().showForResult(
                activity.supportFragmentManager, StringCipher.decode(byteArrayOf(), 14)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { callback.accept(it) })
        } else {
            PromoDialogFragment.newInstance().showForResult(
                activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 6)
            ).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { callback.accept(it) })
        }
    }

    /**
     * Two early exits, a failed security check and a matching token type, answer adCallback with
     * true and leave callback unanswered. Only past both checks is the token cleared and the
     * permission flow run.
     */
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
        // Clearing happens only after both early exits, so the paths that return early keep the
        // token.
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
        // The special entry is taken out of the batch and requested on its own first. The batch
        // follows whether that request completes or errors.
        val cleaned = permissions.filter { it != StringDecoder.decode(byteArrayOf(), 15) }.toTypedArray()
        val hasSpecialPermission = permissions.any { it == StringDecoder.decode(byteArrayOf(), 15) }

        EventReporter.reportEvent(
            StringCipher.decode(byteArrayOf(), 231),
            mapOf(StringDecoder.decode(byteArrayOf(), 144) to StringCipher.decode(byteArrayOf(), 195))
        )

        // callback gets true once the special request ends, whether it succeeds or fails, and
        // false when no special entry was present. adCallback comes later from the batch request.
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

    /**
     * An empty batch stores a boolean preference flag and answers true without requesting
     * anything. Otherwise adCallback gets true on every emission and also on error, so the grant
     * outcome is not passed on.
     */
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

    /**
     * Profile state is read as seconds and the multiplication is done in Long. "45" gives 45000
     * ms, while a missing token or a non-numeric value falls back to 120, giving 120000 ms.
     */
    fun applyTimeout() {
        val token = SessionRepository.getInstance().getToken()
        val timeoutMs = (token?.getProfileState()?.toIntOrNull() ?: 120) * 1000L
        CleanupWorker.schedule(timeoutMs)
    }

    /**
     * Writes the current time only while the stored value is 0 or less, so later calls keep the
     * first positive timestamp.
     */
    fun recordFirstLaunch() {
        if (SafePreferences.getInstance().getLong(StringCipher.decode(byteArrayOf(), 133), 0L) <= 0L) {
            SafePreferences.getInstance().putLong(StringDecoder.decode(byteArrayOf(), 218), System.currentTimeMillis())
        }
    }

    fun enableSettings(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>
    ) {
        // The checker is enabled only when a router delegate exists and nothing has launched yet.
        // The callback gets true in every case.
        if (ActivityRouter.getDelegate() != null && !ActivityRouter.isLaunched()) {
            DeviceSafetyChecker.enable()
        }
        callback.accept(true)
    }

    // The background scope the delayed placement requests run in
    private val scope = CoroutineScope(Dispatchers.Default)

    // Shows the agreement and answers like an activity result: -1 (RESULT_OK) when agreed, 0 when declined
    private fun requestCheck(activity: FragmentActivity, onResult: (Int?) -> Unit) {
        // An error is mapped to null, and callers treat null like a decline because it is not -1.
        AgreementDialog.newInstance().showForResult(activity.supportFragmentManager, dataKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { agreed -> onResult(if (agreed) -1 else 0) }, onError = { onResult(null) })
    }


    /**
     * Waits timeoutMs on the background scope, then opens the placement on main. timeoutMs is used
     * again as the show timeout in showAdAfterLoad.
     */
    @JvmStatic
    fun requestWithCallback(
        activity: FragmentActivity,
        timeoutMs: Long,
        callback: ResultCallback<Boolean>,
        fallbackCallback: ResultCallback<Boolean>,
    ) {
        scope.launch {
            delay(timeoutMs)

            // A fresh MainScope is created on each call and is not tied to the activity lifecycle,
            // so the placement still opens after the activity has gone.
            MainScope().launch {
                LaunchGate.openByNameSimple(activity, decryptString(byteArrayOf(), 160)) { status ->
                    getLogger().verbose(decryptString(byteArrayOf(), 204) + status)
                    // SHOWN is only logged. FAILED and UNAVAILABLE both fall back to loading and
                    // showing an ad directly, and that fallback is the only path here that answers
                    // callback.
                    when (status) {
                        AdEventType.SHOWN -> EventReporter.logEvent(
                            StringsDecoder.decode(byteArrayOf(), 143),
                            mapOf(StringsDecoder.decode(byteArrayOf(), 174) to decryptString(byteArrayOf(), 87)),
                        )
                        AdEventType.FAILED -> showAdAfterLoad(activity, timeoutMs, callback, fallbackCallback)
                        AdEventType.UNAVAILABLE -> showAdAfterLoad(activity, timeoutMs, callback, fallbackCallback)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A failed load answers true at once. After a successful load, the first CLOSED or FAILED show
     * event answers true.
     */
    fun showAdAfterLoad(
        activity: FragmentActivity,
        timeoutMs: Long,
        callback: ResultCallback<Boolean>,
        fallbackCallback: ResultCallback<Boolean>,
    ) {
        // Makes sure the callback is answered only once, whichever ad event comes first
        val delivered = AtomicBoolean(false)
        AdManager.holder.instance.loadAd(activity) { resource ->
            if (resource.isSuccess) {
                EventReporter.logEvent(
                    decryptString(byteArrayOf(), 188),
                    mapOf(decryptString(byteArrayOf(), 200) to decryptString(byteArrayOf(), 204)),
                )
                AdManager.holder.instance.showAd(StringsDecoder.decode(byteArrayOf(), 56), timeoutMs) { event ->
                    getLogger().verbose(StringsDecoder.decode(byteArrayOf(), 149) + event)
                    when (event.type) {
                        AdEventType.CLOSED, AdEventType.FAILED -> {
                            if (delivered.compareAndSet(false, true)) {
                                callback.accept(true)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                callback.accept(true)
            }
            // The lambda hands true back to loadAd after either branch.
            true
        }
    }

    /**
     * Shows at most two agreement dialogs. A decline or an error on the first one leads to
     * retryRequest, and only a second decline answers false.
     */
    @JvmStatic
    fun requestWithCancellationCallback(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        requestCheck(activity) { resultCode: Int? ->
            // -1 is Activity.RESULT_OK
            if (resultCode == -1) {
                callback.accept(true)
            } else {
                retryRequest(activity, callback)
            }
        }
    }

    @JvmStatic
    fun requestPermission(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        // A single attempt: a decline (0) and an error (null) both answer false.
        requestCheck(activity) { resultCode: Int? ->
            if (resultCode == -1) {
                callback.accept(true)
            } else {
                callback.accept(false)
            }
        }
    }

    /**
     * Same shape as requestPermission and does not call itself again, so the retry chain stops
     * after this second dialog.
     */
    private fun retryRequest(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        requestCheck(activity) { resultCode: Int? ->
            if (resultCode == -1) {
                callback.accept(true)
            } else {
                callback.accept(false)
            }
        }
    }

    // Polls every 800 ms until at least one ad is ready or the scope is cancelled
    suspend fun awaitReadyCount(): Int = coroutineScope {
        var count = 0
        while (count <= 0 && isActive) {
            // runCatching turns a failing lookup into 0, so errors keep the polling going instead
            // of ending it. A count of 0 waits 800 ms, while a count of 2 leaves the loop and
            // returns 2.
            count = runCatching {
                AdManager.holder.instance.getReadyCount(decryptString(byteArrayOf(), 221))
            }.getOrDefault(0)
            if (count <= 0) {
                delay(800L)
            }
        }
        // When the loop ends because isActive turned false, the value returned is 0. A
        // cancellation seen inside delay ends the loop with a thrown exception instead.
        count
    }
}
