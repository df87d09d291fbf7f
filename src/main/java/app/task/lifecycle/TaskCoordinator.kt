package app.task.lifecycle

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.config.AdConfig
import app.ads.lifecycle.loader.AdManager
import ads.lifecycle.loader.UrlLauncher
import app.ads.loader.AdRegistry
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
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 23)
    }

    override fun bindWithStatus(
        activity: LifecycleOwner,
        page: String,
        config: AdConfig,
        listener: AdViewBinder?,
        callback: ProcessingListener,
    ) {
        AdManager.Builder(activity)
            .fetchReward(listener ?: DefaultNativeRender())
            .displayAd { callback.onAdDisplayed(it) }
            .adClicked { callback.onAdClicked(it) }
            .attachToWindow { callback.onAttachedToWindow(it) }
            .detachedFromWindow { callback.onDetachedFromWindow(it) }
            .rewardGranted { callback.onRewardGranted(it) }
            .userEarnedReward { callback.onUserEarnedReward(it) }
            .pageFinished { callback.onPageFinished(it) }
            .pageStarted { callback.onPageStarted(it) }
            .pausePlayback { callback.onPlaybackPaused(it) }
            .receivedError { callback.onReceivedError(it) }
            .resumePlayback { callback.onPlaybackResumed(it) }
            .stopPlayback { callback.onPlaybackStopped(it) }
            .openLogPage { callback.onLogPageOpened(it) }
            .loadPage { callback.onPageLoaded(it) }
            .buildSession(page, config)
    }

    override fun bindWithCallback(
        activity: LifecycleOwner,
        page: String,
        config: AdConfig,
        callback: ProcessingListener,
    ) {
        AdManager.Builder(activity)
            .fetchReward(NativeAdAdapter())
            .displayAd { callback.onAdDisplayed(it) }
            .adClicked { callback.onAdClicked(it) }
            .attachToWindow { callback.onAttachedToWindow(it) }
            .detachedFromWindow { callback.onDetachedFromWindow(it) }
            .rewardGranted { callback.onRewardGranted(it) }
            .userEarnedReward { callback.onUserEarnedReward(it) }
            .pageFinished { callback.onPageFinished(it) }
            .pageStarted { callback.onPageStarted(it) }
            .pausePlayback { callback.onPlaybackPaused(it) }
            .receivedError { callback.onReceivedError(it) }
            .resumePlayback { callback.onPlaybackResumed(it) }
            .stopPlayback { callback.onPlaybackStopped(it) }
            .openLogPage { callback.onLogPageOpened(it) }
            .loadPage { callback.onPageLoaded(it) }
            .buildSession(page, config)
    }

    override fun isBound(page: String): Boolean =
        AdRegistry.holder
            .getInstance()
            .getCount(page) > 0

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
            AppLogger.logFatalTagged(
                StringDecoder.decode(byteArrayOf(), 29),
                StringDecoder.decode(byteArrayOf(), 182),
            )
            callback.onAttached(PageRequest(session))
            callback.onStopped(PageRequest(session))
            return
        }
        AdManager.Builder(activity)
            .displayAd { callback.onAdDisplayed(it) }
            .adClicked { callback.onAdClicked(it) }
            .attachToWindow { callback.onAttachedToWindow(it) }
            .detachedFromWindow { callback.onDetachedFromWindow(it) }
            .rewardGranted { callback.onRewardGranted(it) }
            .userEarnedReward { callback.onUserEarnedReward(it) }
            .pageFinished { callback.onPageFinished(it) }
            .pageStarted { callback.onPageStarted(it) }
            .pausePlayback { callback.onPlaybackPaused(it) }
            .receivedError { callback.onReceivedError(it) }
            .resumePlayback { callback.onPlaybackResumed(it) }
            .stopPlayback { callback.onPlaybackStopped(it) }
            .openLogPage { callback.onLogPageOpened(it) }
            .loadPage { callback.onPageLoaded(it) }
            .setDebug(true)
            .showAd(session)
    }

    override fun unregisterListener(
        activity: LifecycleOwner,
        session: String,
        callback: ProcessingListener,
    ) {
        AdManager.Builder(activity)
            .displayAd { callback.onAdDisplayed(it) }
            .adClicked { callback.onAdClicked(it) }
            .attachToWindow { callback.onAttachedToWindow(it) }
            .detachedFromWindow { callback.onDetachedFromWindow(it) }
            .rewardGranted { callback.onRewardGranted(it) }
            .userEarnedReward { callback.onUserEarnedReward(it) }
            .pageFinished { callback.onPageFinished(it) }
            .pageStarted { callback.onPageStarted(it) }
            .pausePlayback { callback.onPlaybackPaused(it) }
            .receivedError { callback.onReceivedError(it) }
            .resumePlayback { callback.onPlaybackResumed(it) }
            .stopPlayback { callback.onPlaybackStopped(it) }
            .openLogPage { callback.onLogPageOpened(it) }
            .loadPage { callback.onPageLoaded(it) }
            .setDebug(true)
            .loadAd(session)
    }

    override fun initialize(
        context: Context,
        vararg args: String,
    ) {
        UrlLauncher.startActivities(context, *args)
    }

}
