/*
 * Adapts result callbacks of tagged page requests into calls on a plain function sink, translating
 * the result's cell type into the matching AdEvent and passing along the fixed source string and
 * the wrapped PageRequest.
 */
package ads.lifecycle.loader

import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.data.state.ResultCallback

/** Forwards each result to [sink] as the matching [AdEvent], together with [source]. */
class ResultForwarder(
    private val source: String,
    private val sink: (String, AdEvent, PageRequest) -> Unit
) : ResultCallback<Tagged<PageRequest>> {
    override fun accept(result: Tagged<PageRequest>?) {
        // A null result is dropped without the sink ever being called.
        val event = result ?: return
        // Only the seven listed types reach the sink; any other cell value falls through to else
        // and is ignored.
        when (event.cell) {
            AdEventType.LOADED -> sink(source, AdEvent.LOADED, event.value)
            AdEventType.FAILED -> sink(source, AdEvent.FAILED, event.value)
            AdEventType.CLICKED -> sink(source, AdEvent.CLICKED, event.value)
            AdEventType.CLOSED -> sink(source, AdEvent.CLOSED, event.value)
            AdEventType.SHOWN -> sink(source, AdEvent.SHOWN, event.value)
            AdEventType.REWARDED -> sink(source, AdEvent.REWARDED, event.value)
            AdEventType.DISMISSED -> sink(source, AdEvent.DISMISSED, event.value)
            else -> Unit
        }
    }
}
