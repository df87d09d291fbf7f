/*
 * Stands in as a BinderController that keeps no state: each method logs the call through
 * AppLogger, tagged with the given tag, and then answers at once. Register, unregister and the two
 * bind methods immediately call fixed sequences of listener callbacks. Every callback gets a new
 * PageRequest built from the tag, so calls may come in any order.
 */
package app.lifecycle.tracking

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.log.AppLogger
import app.cache.pages.PageRequest
import app.ads.ui.card.AdViewBinder
import app.core.ads.loader.model.config.AdConfig
import app.lifecycle.binder.BinderController
import app.lifecycle.binder.ProcessingListener
import app.crypto.text.codec.strings.decryptString
import com.text.decoder.StringDecoder

class LifecycleLogger : BinderController {

    /**
     * The log line comes first, then six callbacks in a fixed order, all on the caller's thread
     * before this returns.
     */
    override fun registerListener(owner: LifecycleOwner, tag: String, listener: ProcessingListener) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 80), decryptString(byteArrayOf(), 83) + tag)
        listener.onStarted(PageRequest(tag))
        listener.onDetached(PageRequest(tag))
        listener.onPaused(PageRequest(tag))
        listener.onSaved(PageRequest(tag))
        listener.onError(PageRequest(tag))
        listener.onCreated(PageRequest(tag))
    }

    /**
     * Mirrors registerListener with four closing callbacks, again each with its own PageRequest.
     */
    override fun unregisterListener(owner: LifecycleOwner, tag: String, listener: ProcessingListener) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 173) + tag)
        listener.onDestroyed(PageRequest(tag))
        listener.onTimeout(PageRequest(tag))
        listener.onRestored(PageRequest(tag))
        listener.onFinished(PageRequest(tag))
    }

    /**
     * This method and bindWithCallback both send only started then detached, whatever config or
     * binder is passed.
     */
    override fun bindWithStatus(
        owner: LifecycleOwner,
        tag: String,
        config: AdConfig,
        binder: AdViewBinder?,
        listener: ProcessingListener
    ) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 215), decryptString(byteArrayOf(), 84) + tag)
        listener.onStarted(PageRequest(tag))
        listener.onDetached(PageRequest(tag))
    }

    override fun bindWithCallback(
        owner: LifecycleOwner,
        tag: String,
        config: AdConfig,
        listener: ProcessingListener
    ) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 97) + tag)
        listener.onStarted(PageRequest(tag))
        listener.onDetached(PageRequest(tag))
    }

    /**
     * Reports every tag as bound, whether or not it was registered.
     */
    override fun isBound(tag: String): Boolean {
        AppLogger.logFatalTagged(decryptString(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 27) + tag)
        return true
    }

    /**
     * Only logs the arguments as a list and sets up nothing, so the other methods do not depend on
     * it being called first.
     */
    override fun initialize(context: Context, vararg args: String) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 24), decryptString(byteArrayOf(), 34) + args.toList())
    }

    companion object {
        private val LOG_TAG: String = decryptString(byteArrayOf(), 170)
    }
}
