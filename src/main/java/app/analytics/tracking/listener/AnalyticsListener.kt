/*
 * Forwards each event to the AnalyticsManager singleton with the application context taken from
 * AppHolder. The three integer variants turn the number into its decimal string and send it as a
 * plain key, so sendId(42) sends the key "42".
 */
package app.analytics.tracking.listener

import app.analytics.AnalyticsManager
import app.base.AppHolder
import app.databinding.callback.EventSender

/** Sends the app's log events (LoggerProxy) to the analytics manager as events. */
class AnalyticsListener : EventSender {
    override fun send(key: String) {
        AnalyticsManager.getInstance().event(AppHolder.getContext(), key)
    }

    override fun sendId(value: Int) = send(value.toString())

    override fun sendCode(value: Int) = send(value.toString())

    override fun sendCount(value: Int) = send(value.toString())

    /**
     * The parameters are copied into a new HashMap before being handed on.
     */
    override fun sendWithParams(key: String, parameters: Map<String, String>) {
        AnalyticsManager.getInstance().event(AppHolder.getContext(), key, HashMap(parameters))
    }
}
