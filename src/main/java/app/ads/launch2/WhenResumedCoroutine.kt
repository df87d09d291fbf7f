/*
 * Suspends until the owner is resumed, then starts LifecycleHub tracking for the given key with a
 * LifecycleLogger listener. The created and stopped callbacks each pass true to onKeyChanged. The
 * started callback only reports an event whose map key is a StringDecoder prefix followed by the
 * key.
 */
package app.ads.launch2

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import app.bootstrap.runtime.EventReporter
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.lifecycle.binder.LifecycleLogger
import app.lifecycle.tracking.LifecycleHub
import com.strings.codec.StringDecoder

suspend fun whenResumedCoroutine(owner: LifecycleOwner, key: String, onKeyChanged: Consumer<Boolean>) {
    // If the owner is destroyed before it reaches resumed, this block is cancelled and start is
    // never called.
    owner.whenResumed {
        LifecycleHub.getInstanceLazy().start(owner, key, object : LifecycleLogger() {
            override fun onCreated(context: PageRequest) {
                onKeyChanged.accept(true)
            }

            override fun onStarted(context: PageRequest) {
                EventReporter.reportEvent(
                    decryptString(byteArrayOf(), 86),
                    mapOf(StringDecoder.decode(byteArrayOf(), 98) + key to StringDecoder.decode(byteArrayOf(), 51))
                )
            }

            // Together with onCreated, this means onKeyChanged can receive true twice for one
            // tracking run.
            override fun onStopped(context: PageRequest) {
                onKeyChanged.accept(true)
            }
        })
    }
}
