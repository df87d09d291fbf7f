package app.analytics

import app.databinding.callback.LoggerProxy

/**
 * The app's event sink as app.analytics.events.EventReporter names it: messages and events go to LoggerProxy, whose
 * sender the app sets at start (com.torvelia.AppInitializer: the analytics listener, on to AnalyticsManager).
 */
object AnalyticsTracker {
    val getInstance: AnalyticsTracker get() = this

    fun onMessage(message: String) = LoggerProxy.instance.send(message)

    fun onParams(name: String, params: Map<String, String>) = LoggerProxy.instance.sendWithParams(name, params)
}
