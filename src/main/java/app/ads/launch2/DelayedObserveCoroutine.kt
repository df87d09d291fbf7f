/*
 * Waits the given delay, then runs two chained stages through CountdownHelper.startWith on the
 * same owner. Each stage's key comes from StringDecoder when useAppKey is true, and otherwise from
 * the helper's countdown key or config key. The first stage's callback starts the second, and only
 * the second stage's callback passes true to onKeyChanged.
 */
package app.ads.launch2

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.strings.codec.StringDecoder

suspend fun delayedObserveCoroutine(delay: Long, helper: CountdownHelper, useAppKey: Boolean, owner: LifecycleOwner, onKeyChanged: Consumer<Boolean>) {
    // If the calling coroutine is cancelled during this wait, neither stage starts.
    kotlinx.coroutines.delay(delay)
    val key = if (useAppKey) {
        StringDecoder.decode(byteArrayOf(), 241)
    } else {
        CountdownHelper.getCountdownKey(helper)
    }
    CountdownHelper.startWith(helper, key, owner) { keyRemoved ->
        observeState(helper, useAppKey, owner, onKeyChanged, keyRemoved)
    }
}

// Starts the second stage once the first one has finished; its result is not used.
@Suppress("UNUSED_PARAMETER")
private fun observeState(
    helper: CountdownHelper,
    useAppKey: Boolean,
    owner: LifecycleOwner,
    onKeyChanged: Consumer<Boolean>,
    ignored: Boolean,
) {
    val key = if (useAppKey) {
        StringDecoder.decode(byteArrayOf(), 159)
    } else {
        CountdownHelper.getConfigKey(helper)
    }
    CountdownHelper.startWith(helper, key, owner) {
        onKeyChanged.accept(true)
    }
}
