/*
 * Launches suspend work and state-flow collectors in newly created coroutine scopes that default
 * to Dispatchers.Default. emitValue passes each emission to launchInContext, so it happens
 * asynchronously on a fresh scope and the caller cannot await it.
 */
package pririlio

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> MutableStateFlow<T>.emitValue(value: T) {
    launchInContext { this@emitValue.emit(value) }
}

fun launchInContext(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    function: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context,start, block = function)

fun <T> MutableStateFlow<T>.collectIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    action: (T) -> Any?
) {
    scope.launch {
        this@collectIn.collect {
            val canceled = action(it)
            // Only a Boolean true stops collection, by cancelling this launched coroutine; null or
            // any other result keeps collecting.
            if (canceled == true) this.cancel()
        }
    }
}

fun <T> MutableStateFlow<T>.collectLatestIn(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    action: (T) -> Any?
) {
    scope.launch {
        // Same stop rule as collectIn.
        this@collectLatestIn.collectLatest {
            val canceled = action(it)
            if (canceled == true) this.cancel()
        }
    }
}
