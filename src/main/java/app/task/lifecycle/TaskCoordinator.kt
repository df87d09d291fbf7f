/*
 * Turns calls on a BinderController into AdSession.Builder sessions for a LifecycleOwner. Each
 * session method wires the same fourteen builder hooks one-to-one onto differently named
 * ProcessingListener methods, then finishes with build, showAd or loadAd. isBound reads a per-page
 * count from the AdManager.Holder singleton, and initialize hands its arguments to UrlLauncher.
 * The class keeps no per-instance state, so separate calls share nothing through it.
 */
package app.task.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.loader.config.AdConfig
import app.ads.lifecycle.scoped.loader.AdSession
import ads.lifecycle.loader.UrlLauncher
import app.ads.loader.AdManager
import app.ads.nativead.view.impl.adapter.NativeAdAdapter
import app.ads.ui.card.AdViewBinder
import app.bootstrap.runtime.AppRuntime
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.lifecycle.binder.BinderController
import app.lifecycle.binder.ProcessingListener
import app.log.AppLogger
import com.text.codec.StringDecoder

/**
 * Forwards the page events of an [AdManager.Builder] session to a [ProcessingListener].
 *
 * Exposes binding, binding-with-status, registration/unregistration,
 * and initialization entry points.
 */
class TaskCoordinator : BinderController {
    companion object {
        /**
         * Decoded once, when the companion object is first initialized.
         */
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 23)
    }

    /**
     * The caller's binder is used as the ad view when given, otherwise a new NativeAdAdapter is
     * created. Hook and listener names differ, for example onLoad calls onAttached, onError calls
     * onPaused and onLoadFallback calls onError, so a listener method's name does not tell which
     * ad event fired.
     */
    override fun bindWithStatus(
        activity: LifecycleOwner,
        page: String,
        config: AdConfig,
        listener: AdViewBinder?,
        callback: ProcessingListener,
    ) {
        AdSession.Builder(activity)
            .setAdView(listener ?: NativeAdAdapter())
            .onLoad { callback.onAttached(it) }
            .onFallback { callback.onCreated(it) }
            .onClose { callback.onStarted(it) }
            .onDismiss { callback.onResumed(it) }
            .onError { callback.onPaused(it) }
            .onRewarded { callback.onStopped(it) }
            .onImpression { callback.onDestroyed(it) }
            .onExpired { callback.onDetached(it) }
            .onPreload { callback.onSaved(it) }
            .onStart { callback.onRestored(it) }
            .onLoadFallback { callback.onError(it) }
            .onReady { callback.onCancelled(it) }
            .onOpened { callback.onTimeout(it) }
            .onFallbackOpened { callback.onFinished(it) }
            .build(page, config)
    }

    /**
     * The wiring is identical to bindWithStatus but always uses a fresh NativeAdAdapter, so a
     * change to the event mapping has to be made in both chains to keep them matching.
     */
    override fun bindWithCallback(
        activity: LifecycleOwner,
        page: String,
        config: AdConfig,
        callback: ProcessingListener,
    ) {
        AdSession.Builder(activity)
            .setAdView(NativeAdAdapter())
            .onLoad { callback.onAttached(it) }
            .onFallback { callback.onCreated(it) }
            .onClose { callback.onStarted(it) }
            .onDismiss { callback.onResumed(it) }
            .onError { callback.onPaused(it) }
            .onRewarded { callback.onStopped(it) }
            .onImpression { callback.onDestroyed(it) }
            .onExpired { callback.onDetached(it) }
            .onPreload { callback.onSaved(it) }
            .onStart { callback.onRestored(it) }
            .onLoadFallback { callback.onError(it) }
            .onReady { callback.onCancelled(it) }
            .onOpened { callback.onTimeout(it) }
            .onFallbackOpened { callback.onFinished(it) }
            .build(page, config)
    }

    /**
     * True only for a strictly positive count; a page with a count of zero reports false.
     */
    override fun isBound(page: String): Boolean =
        AdManager.Holder
            .getInstance()
            .getCount(page) > 0

    /**
     * The session is either answered at once with two callbacks, or opened through showAd with
     * debug enabled and no ad view set.
     */
    override fun registerListener(
        activity: LifecycleOwner,
        session: String,
        callback: ProcessingListener,
    ) {
        // Apart from two excluded sessions, a ready runtime reports the session as attached and stopped at once.
        if (session != StringDecoder.decode(byteArrayOf(), 37) &&
            session != decryptString(byteArrayOf(), 161) &&
            AppRuntime.isSdkReady()
        ) {
            // The log entry is written before either callback runs.
            AppLogger.logFatalTagged(
                StringDecoder.decode(byteArrayOf(), 29),
                StringDecoder.decode(byteArrayOf(), 182),
            )
            // A new PageRequest is built for each callback, so the listener gets two separate
            // objects, attached before stopped.
            callback.onAttached(PageRequest(session))
            callback.onStopped(PageRequest(session))
            // Returning here means no AdSession is built and showAd is not called for this
            // request.
            return
        }
        // Reached when the session equals either excluded value or the SDK is not ready.
        AdSession.Builder(activity)
            .onLoad { callback.onAttached(it) }
            .onFallback { callback.onCreated(it) }
            .onClose { callback.onStarted(it) }
            .onDismiss { callback.onResumed(it) }
            .onError { callback.onPaused(it) }
            .onRewarded { callback.onStopped(it) }
            .onImpression { callback.onDestroyed(it) }
            .onExpired { callback.onDetached(it) }
            .onPreload { callback.onSaved(it) }
            .onStart { callback.onRestored(it) }
            .onLoadFallback { callback.onError(it) }
            .onReady { callback.onCancelled(it) }
            .onOpened { callback.onTimeout(it) }
            .onFallbackOpened { callback.onFinished(it) }
            .setDebug(true)
            .showAd(session)
    }

    /**
     * Builds the same hook wiring as registerListener, with no ready check and no shortcut, and
     * calls loadAd rather than showAd.
     */
    override fun unregisterListener(
        activity: LifecycleOwner,
        session: String,
        callback: ProcessingListener,
    ) {
        AdSession.Builder(activity)
            .onLoad { callback.onAttached(it) }
            .onFallback { callback.onCreated(it) }
            .onClose { callback.onStarted(it) }
            .onDismiss { callback.onResumed(it) }
            .onError { callback.onPaused(it) }
            .onRewarded { callback.onStopped(it) }
            .onImpression { callback.onDestroyed(it) }
            .onExpired { callback.onDetached(it) }
            .onPreload { callback.onSaved(it) }
            .onStart { callback.onRestored(it) }
            .onLoadFallback { callback.onError(it) }
            .onReady { callback.onCancelled(it) }
            .onOpened { callback.onTimeout(it) }
            .onFallbackOpened { callback.onFinished(it) }
            .setDebug(true)
            .loadAd(session)
    }

    override fun initialize(
        context: Context,
        vararg args: String,
    ) {
        // The spread operator passes every argument through in its original order.
        UrlLauncher.startActivities(context, *args)
    }

}
