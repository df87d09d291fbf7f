package app.bootstrap.runtime

import app.log.AppLogger

/**
 * The app's event reporter: pages, workers and flows report named events (with parameters) and plain
 * messages here. Each event is written to the app log and handed to the registered sinks (the analytics
 * back end the app wires in at start); the last events are kept for the app's own checks.
 */
object EventReporter {
    /** A receiver of reported events. */
    fun interface Sink {
        fun onEvent(name: String, params: Map<String, Any?>)
    }

    private val sinks = java.util.concurrent.CopyOnWriteArrayList<Sink>()
    private val recent = java.util.ArrayDeque<Pair<String, Map<String, Any?>>>()

    @JvmStatic val instance: EventReporter get() = this

    @JvmStatic fun addSink(sink: Sink) { sinks.add(sink) }
    @JvmStatic fun removeSink(sink: Sink) { sinks.remove(sink) }

    /** The events reported most recently, oldest first. */
    @JvmStatic fun recentEvents(): List<Pair<String, Map<String, Any?>>> = synchronized(recent) { recent.toList() }

    @JvmStatic @JvmOverloads
    fun reportEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        AppLogger.logInfoTagged(name, params.toString())
        synchronized(recent) {
            recent.addLast(name to params)
            while (recent.size > 50) recent.removeFirst()
        }
        sinks.forEach { runCatching { it.onEvent(name, params) } }
    }

    @JvmStatic @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) = reportEvent(name, params)
    @JvmStatic fun report(name: String, params: Map<String, Any?>) = reportEvent(name, params)
    @JvmStatic fun onParams(name: String, params: Map<String, Any?>) = reportEvent(name, params)
    @JvmStatic fun onMessage(message: String) = reportEvent(message)
    @JvmStatic fun reportMessage(message: String) = reportEvent(message)
}
