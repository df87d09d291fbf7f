/*
 * Sends analytics events to the AnalyticsTracker singleton, each one under a key that
 * StringDecoder decodes at call time. Most methods send a bare message through onMessage. A few
 * build an ArrayMap of decoded keys to values and send it through onParams. The three paired
 * methods first pass their event key to tryConsume, which reads a count from DailyCounter and logs
 * it; only when isBelowLimit accepts that count does it save the count plus one and let the send
 * go ahead.
 */
package app.analytics.events

import android.content.Context
import androidx.collection.ArrayMap
import app.analytics.AnalyticsTracker
import reflect.DefaultStringSetting
import app.base.AppHolder
import app.crypto.text.decryptString
import app.logging.BlockLogger
import com.strings.decode.StringDecoder

object EventReporter {

    /**
     * Resolved through AppHolder on every access rather than cached.
     */
    private val context: Context get() = AppHolder.AppContext.application
    /**
     * Decoded once, when the object is first initialized.
     */
    val DEFAULT_NAME = StringDecoder.decryptString(byteArrayOf(), 12)


    fun sendStopSignal() {
        AnalyticsTracker.getInstance.onMessage(StringDecoder.decryptString(byteArrayOf(), 126))
    }

    fun sendPauseSignal() {
        AnalyticsTracker.getInstance.onMessage(StringDecoder.decryptString(byteArrayOf(), 179))
    }

    /**
     * The map holds one entry, a decoded key mapped to v. It is cleared after onParams returns, so
     * any reference the tracker keeps to the map ends up empty.
     */
    fun sendScreenEvent(v:String) {
        val obs = ArrayMap<String, String>()
        obs[StringDecoder.decryptString(byteArrayOf(), 240)] = v
        AnalyticsTracker.getInstance.onParams( StringDecoder.decryptString(byteArrayOf(), 189), obs)
        obs.clear()
    }
    fun sendDismissEvent() {
        AnalyticsTracker.getInstance.onMessage( decryptString(byteArrayOf(), 123))
    }
    fun sendClickEvent() {
        AnalyticsTracker.getInstance.onMessage(decryptString(byteArrayOf(), 185))
    }
    fun sendLaunchEvent() {
        AnalyticsTracker.getInstance.onMessage(decryptString(byteArrayOf(), 171))
    }
    /**
     * Sends a fixed map of one decoded key and one decoded value, with nothing taken from the
     * caller.
     */
    fun sendInitMap() {
        val obs = ArrayMap<String, String>()
        obs[decryptString(byteArrayOf(), 107)] =  StringDecoder.decryptString(byteArrayOf(), 201)
        AnalyticsTracker.getInstance.onParams( StringDecoder.decryptString(byteArrayOf(), 100), obs)
    }

    fun  sendPauseEvent()
    {
        AnalyticsTracker.getInstance.onMessage(decryptString(byteArrayOf(), 49))
    }

    fun sendCloseEvent() {
        AnalyticsTracker.getInstance.onMessage( decryptString(byteArrayOf(), 238))
    }

    fun sendAppInfo() {
        val obs = ArrayMap<String, String>()
        obs[decryptString(byteArrayOf(), 77)] = StringDecoder.decryptString(byteArrayOf(), 50)
        AnalyticsTracker.getInstance.onParams(StringDecoder.decryptString(byteArrayOf(), 234), obs)
    }
    fun sendDeviceInfo() {
        val obs = ArrayMap<String, String>()
        obs[decryptString(byteArrayOf(), 138)] =  StringDecoder.decryptString(byteArrayOf(), 125)
        AnalyticsTracker.getInstance.onParams(decryptString(byteArrayOf(), 193), obs)
    }
    fun sendForegroundEvent() {
        AnalyticsTracker.getInstance.onMessage(decryptString(byteArrayOf(), 71))
    }
    fun sendBackgroundEvent() {
        AnalyticsTracker.getInstance.onMessage(decryptString(byteArrayOf(), 13))
    }
    fun sendFocusEvent() {
        AnalyticsTracker.getInstance.onMessage(StringDecoder.decryptString(byteArrayOf(), 220))
    }
    fun sendResumeEvent() {
        AnalyticsTracker.getInstance.onMessage( decryptString(byteArrayOf(), 140))
    }

    fun sendPing()
    {
        AnalyticsTracker.getInstance.onMessage(StringDecoder.decryptString(byteArrayOf(), 207))
    }
    /**
     * Returns without sending when tryConsume refuses. Since tryConsume increments only on
     * success, a refused call leaves the count unchanged. For example, if isBelowLimit accepts a
     * stored count of 2, the count becomes 3 and the pair is sent; once it rejects, every later
     * call returns here.
     */
    fun sendTaggedPair(userId: String, campaign: String) {
        val eventKey = StringDecoder.decryptString(byteArrayOf(), 159)

        // The gate runs before the map is built, so a refused call builds nothing.
        if (!tryConsume(eventKey)) {
            return
        }

        val obs = ArrayMap<String, String>()
        obs[decryptString(byteArrayOf(), 91)] = userId
        obs[StringDecoder.decryptString(byteArrayOf(), 213)] = campaign

        AnalyticsTracker.getInstance.onParams(eventKey, obs)

    }

    /**
     * Uses the same gate as sendTaggedPair but under its own decoded event key, so each method has
     * a separate count.
     */
    fun sendCheckedPair(userId: String, originSource: String) {
        val eventKey = decryptString(byteArrayOf(), 157)

        if (!tryConsume(eventKey)) {
            return
        }

        val obs = ArrayMap<String, String>()
        obs[StringDecoder.decryptString(byteArrayOf(), 200)] = userId
        obs[StringDecoder.decryptString(byteArrayOf(), 73)] = originSource

        AnalyticsTracker.getInstance.onParams( eventKey, obs)

    }

    fun sendKeyedPair(userId: String, campaign: String) {
        val eventKey = StringDecoder.decryptString(byteArrayOf(), 166)

        if (!tryConsume(eventKey)) {
            return
        }

        val obs = ArrayMap<String, String>()
       obs[StringDecoder.decryptString(byteArrayOf(), 64)] = userId
        // Decoded from the same arguments as the first key in sendInitMap, so both maps use the
        // same key name.
        obs[decryptString(byteArrayOf(), 107)] = campaign

        AnalyticsTracker.getInstance.onParams(eventKey, obs)

    }

    /**
     * Returns false once the stored count for [eventKey] is no longer below the limit;
     * otherwise increments that count and returns true.
     */
    fun tryConsume(eventKey: String): Boolean {

        val counterStore = DailyCounter

        val current = counterStore.readCount(eventKey)

        // Logs the key and its current count before the limit check, so refused attempts are
        // logged as well.
        BlockLogger.log(DefaultStringSetting, decryptString(byteArrayOf(), 235),
            StringDecoder.decryptString(byteArrayOf(), 136)  + eventKey + decryptString(byteArrayOf(), 225) + current)

        if (!counterStore.isBelowLimit(current)) {
            return false
        }

        // The stored count changes only here, by one step per accepted call.
        counterStore.saveCount(eventKey, current + 1)
        return true
    }

}
