package app.ads.launch

import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdManager
import app.bootstrap.runtime.EventReporter
import app.cache.pages.AdEventType
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.ui.dialog2.LaunchGate
import com.strings.decode.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object PermissionManager {

    @JvmStatic
    fun requestWithCallback(
        activity: FragmentActivity,
        timeoutMs: Long,
        callback: ResultCallback<Boolean>,
        fallbackCallback: ResultCallback<Boolean>,
    ) {
        scope.launch {
            delay(timeoutMs)

            MainScope().launch {
                LaunchGate.openByNameSimple(activity, decryptString(byteArrayOf(), 160)) { status ->
                    logger.log(decryptString(byteArrayOf(), 204) + status)
                    when (status) {
                        AdEventType.SHOWN -> EventReporter.logEvent(
                            StringDecoder.decode(byteArrayOf(), 143),
                            mapOf(StringDecoder.decode(byteArrayOf(), 174) to decryptString(byteArrayOf(), 87)),
                        )
                        AdEventType.FAILED -> showAdAfterLoad(activity, timeoutMs, callback, fallbackCallback)
                        AdEventType.UNAVAILABLE -> showAdAfterLoad(activity, timeoutMs, callback, fallbackCallback)
                        else -> {}
                    }
                }
            }
        }
    }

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
                AdManager.holder.instance.showAd(StringDecoder.decode(byteArrayOf(), 56), timeoutMs) { event ->
                    logger.log(StringDecoder.decode(byteArrayOf(), 149) + event)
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
            true
        }
    }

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
        requestCheck(activity) { resultCode: Int? ->
            if (resultCode == -1) {
                callback.accept(true)
            } else {
                callback.accept(false)
            }
        }
    }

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
            count = runCatching {
                AdManager.holder.instance.getReadyCount(decryptString(byteArrayOf(), 221))
            }.getOrDefault(0)
            if (count <= 0) {
                delay(800L)
            }
        }
        count
    }
}
