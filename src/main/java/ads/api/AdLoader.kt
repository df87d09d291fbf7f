package ads.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.nativead.view.AdClickView
import app.ads.ui.card.AdViewBinder
import app.ads.ui.card.CloseableAd
import ads.api.AdConfig
import app.cache.pages.PageRequest
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.logging.BlockLogger
import app.logging.log
import app.ads.view2.OverlayHost
import app.sync.pages.ViewUtils
import app.ui.log.TaggedLogger
import app.ui.view.ScaleFitLayout
import com.l.y.StringDecoder

abstract class AdLoader : AdRequestHandler {

    private fun createRender(holder: PageRequest, config: AdConfig): AdViewBinder {
        return if (ViewUtils.isDrawType(type)) {
            holder.primarySource ?: DefaultNativeDrawRender()

        } else if (config.type == 4) {
            holder.fallbackSource ?: DefaultNativeModelRender()
        } else {
            holder.source ?: DefaultNativeRender()
        }
    }

    private fun createAdView(context: Context, render: AdViewBinder, config: AdConfig): View {
        val container = ScaleFitLayout(context)
        render.showConsumer(container, object : ResultCallback<Boolean> {
            override fun accept(success: Boolean) {
                if (success) {
                    isEnabled
                }
            }
        })
        val adView = render.createView(context, container, config)
        container.setPadding(
            adView.paddingStart,
            adView.paddingTop,
            adView.paddingEnd,
            adView.paddingBottom
        )
        adView.setPadding(0, 0, 0, 0)
        container.setContent(adView, config.width, config.height, config.type)
        return container
    }

    fun handleAd(
        holder: PageRequest,
        overlay: OverlayHost,
        tag: TaggedLogger?,
    ): Boolean {
        return try {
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
            var adView = render.view
            if (adView == null) {
                adView = createAdView(context, render, config)
                render.view = adView
            }
            overlay.onViewEvent(adView, type)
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
            val sourceView = if (source is CloseableAd) source.obtainView(context, provider) else null
            var adView = sourceView ?: render.view
            if (adView == null) {
                adView = createAdView(context, render, config)
                render.view = adView
            }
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
                overlay.onViewEvent(adView, type)
            }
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

    abstract override fun show(
        holder: PageRequest,
        overlay: OverlayHost,
        tag: TaggedLogger?,
    ): Boolean

    abstract fun createConfig(
        context: Context,
        url: String,
        owner: LifecycleOwner,
        tag: TaggedLogger?,
    ): AdConfig

    abstract val isEnabled: Boolean

    abstract val type: String

    abstract val provider: AdClickView?

    abstract val width: Int

    abstract val height: Int

    override fun close() {}

    companion object {
        @JvmField
        val tag = decryptString(byteArrayOf(), 31)
    }
}
