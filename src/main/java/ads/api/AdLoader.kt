/*
 * Shows an ad inside an overlay host, keeping per-request state on the PageRequest: its layout
 * config, the chosen binder and the built view. Both public entry points build these lazily in the
 * same order (config, then binder, then view) and store each one, so repeated calls on the same
 * holder reuse them. loadBanner also lets a CloseableAd source supply its own view and show
 * itself. Subclasses provide the config, type, provider and size. Any exception is caught, printed
 * and appended to the tag's detail, and the call returns false.
 */
package ads.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ads.nativead.view.AdClickView
import app.ads.ui.card.AdViewBinder
import app.ads.ui.card.CloseableAd
import app.ads.nativead.view.impl.adapter.NativeAdAdapter
import app.overlay.base.GridCell
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.logging.BlockLogger
import app.ads.view2.OverlayHost
import app.sync.pages.ViewUtils
import app.ui.log.TaggedLogger
import app.ui.view.ScaleFitLayout
import com.l.y.StringDecoder

abstract class AdLoader : AdRequestHandler {

    /**
     * Chooses the binder by case: a draw type uses primarySource, otherwise span 4 uses
     * fallbackSource, otherwise source. A null choice becomes a new NativeAdAdapter. For example,
     * a non-draw type with span 4 and no fallbackSource gets a fresh adapter.
     */
    private fun createRender(holder: PageRequest, config: GridCell): AdViewBinder {
        return if (ViewUtils.isDrawType(getType())) {
            holder.primarySource ?: NativeAdAdapter()

        } else if (config.span == 4) {
            holder.fallbackSource ?: NativeAdAdapter()
        } else {
            holder.source ?: NativeAdAdapter()
        }
    }

    /**
     * Wraps the binder's view in a ScaleFitLayout. The ad view's padding moves onto the container
     * and is then zeroed on the ad view, so it is not applied twice.
     */
    private fun createAdView(context: Context, render: AdViewBinder, config: GridCell): View {
        val container = ScaleFitLayout(context)
        render.showConsumer(container, object : ResultCallback<Boolean> {
            override fun accept(success: Boolean) {
                if (success) {
                    isEnabled()
                }
            }
        })
        // A null view from createView throws NullPointerException here, which the callers' catch
        // turns into a false result.
        val adView = render.createView(context, container, config)!!
        container.setPadding(
            adView.paddingStart,
            adView.paddingTop,
            adView.paddingEnd,
            adView.paddingBottom
        )
        adView.setPadding(0, 0, 0, 0)
        container.setContent(adView, config.columnIndex, config.selectedIndex, config.span)
        return container
    }

    /**
     * Returns true once the view has been handed to the overlay. Config, binder and view are only
     * created when the holder has none cached.
     */
    fun displayAd(
        holder: PageRequest,
        overlay: OverlayHost,
        tag: TaggedLogger?,
    ): Boolean {
        return try {
            // Without a context nothing can be built, so the call fails early and ends in the
            // catch.
            val context = overlay.context ?: throw Exception(
                decryptString(
                    byteArrayOf(),
                    202
                )
            )
            var config = holder.config
            if (config == null) {
                config = createConfig(context, holder.url, holder.owner, tag)
                holder.config = config
            }
            var render = holder.currentSource
            if (render == null) {
                render = createRender(holder, config)
                holder.currentSource = render
            }
            var adView = render.getView()
            if (adView == null) {
                adView = createAdView(context, render, config)
                render.setView(adView)
            }
            // The overlay receives the view together with this loader's type. Only ViewGroup views
            // are registered back with the binder.
            overlay.onViewEvent(adView, getType())
            if (adView is ViewGroup) {
                render.registerView(context, adView, config)
            }
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            tag?.setDetail(
                StringDecoder.decode(
                    byteArrayOf(),
                    38
                ) +
                    ex.message
            )
            false
        }
    }

    fun loadBanner(
        holder: PageRequest,
        overlay: OverlayHost,
        tag: TaggedLogger?,
    ): Boolean {
        return try {
            val context = overlay.context ?: throw Exception(
                decryptString(
                    byteArrayOf()
                    , 254
            ))
            var config = holder.config
            if (config == null) {
                config = createConfig(context, holder.url, holder.owner, tag)
                holder.config = config
            }
            var render = holder.currentSource
            if (render == null) {
                render = createRender(holder, config)
                holder.currentSource = render
            }
            // A source that can show itself supplies its own view
            val source = holder.source
            // obtainView runs on every call and is never cached. A non-null result takes
            // precedence over the binder's stored view.
            val sourceView = if (source is CloseableAd) source.obtainView(context, getProvider()) else null
            // A view from the source is not passed to setView; only a newly built view is stored
            // on the binder.
            var adView = sourceView ?: render.getView()
            if (adView == null) {
                adView = createAdView(context, render, config)
                render.setView(adView)
            }
            // A source that supplied its own view shows itself in the overlay instead of going
            // through onViewEvent.
            if (sourceView != null && source is CloseableAd) {
                BlockLogger.log(
                    decryptString(byteArrayOf(), 194),
                    decryptString(byteArrayOf(), 97)
                )
                source.showAd(overlay)
            } else {
                BlockLogger.log(
                    decryptString(byteArrayOf(), 94),
                    StringDecoder.decode(byteArrayOf(), 62)
                )
                overlay.onViewEvent(adView, getType())
            }
            // Registration happens on both branches whenever the view is a ViewGroup.
            if (adView is ViewGroup) {
                render.registerView(context, adView, config)
            }
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            tag?.setDetail(
                decryptString(
                    byteArrayOf(),
                    229
                )
                    + ex.message
            )
            false
        }
    }

    abstract override fun handleAd(
        holder: PageRequest,
        overlay: OverlayHost,
        tag: TaggedLogger?,
    ): Boolean

    /**
     * Called at most once per holder while holder.config is null, and its result is stored there.
     */
    abstract fun createConfig(
        context: Context,
        url: String,
        owner: LifecycleOwner?,
        tag: TaggedLogger?,
    ): GridCell

    abstract fun isEnabled(): Boolean

    abstract fun getType(): String

    abstract fun getProvider(): AdClickView

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    /**
     * Closing does nothing here unless a subclass overrides it.
     */
    override fun close() {}

    companion object {
        /**
         * JvmField exposes this as a static field to Java callers.
         */
        @JvmField
        val tag = decryptString(byteArrayOf(), 31)
    }
}
