/*
 * Wraps a MediaAdView load in an overlay: loadAd binds the view's created config, activates the
 * view, registers this object with the context's lifecycle when there is one, and attaches a
 * LoadCallback through AdManager2. The callback turns the view's action events into emitted ad
 * events. A lifecycle destroy emits DESTROYED once, and reset undoes the registration and closes
 * the stored view.
 */
package ad.lifecycle

import ad.banner.AdManager2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.cache.pages.AdEventType
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.overlay.base.BaseOverlay
import app.settings.store.SettingsStore
import app.ui.log.TaggedLogger
import com.core.text.StringDecoder

class AdLifecycleObserver(val context: Context) : BaseOverlay(context),
    LifecycleObserver {
    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(),240)
    }

    private var mediaAdView: MediaAdView? = null

    /**
     * Null when the context is not a LifecycleOwner; loadAd and reset then skip lifecycle
     * registration.
     */
    private fun getLifecycleOwner(): LifecycleOwner? =
        context as? LifecycleOwner

    override fun reset() {
        getLifecycleOwner()?.lifecycle?.removeObserver(this)

        mediaAdView?.close()
        mediaAdView = null
    }

    /**
     * Returns false if any step throws, but earlier steps stay done; mediaAdView is assigned last,
     * so reset will not close a view whose load failed.
     */
    fun loadAd(adView: MediaAdView): Boolean {
        try {
            val requestConfig = adView.getRequestConfig()
            val lifecycleOwner = getLifecycleOwner()
            val loadCallback = LoadCallback(requestConfig.name)
            bind(requestConfig, adView.createConfig(context, requestConfig.name, lifecycleOwner, loadCallback))
            adView.setActive(true)
            lifecycleOwner?.lifecycle?.addObserver(this)
            AdManager2.shared().bindListener(adView.getAdItem(), loadCallback)
            mediaAdView = adView
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onRelease() {
        mediaAdView?.isEnabled()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        BlockLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(),150), decryptString(byteArrayOf(),48))
        // Only the call that flips the destroyed flag from false to true emits, so repeated
        // destroy events give one DESTROYED.
        if (destroyed.compareAndSet(false, true))
            emitEvent(AdEventType.DESTROYED, "")
    }

    inner class LoadCallback(tag: String) : TaggedLogger(tag) {
        override fun handleEvent(action:ActionType, message:String) {
            super.handleEvent(action,message)
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(),232) + action + StringDecoder.decode(byteArrayOf(),67) + message)
             // Actions without an event mapping give null and are only logged.
             val event:AdEventType? = action.toEventType()
            event?.let { emitEvent(event, message) }
        }
    }
}
