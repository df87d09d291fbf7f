package app.ui.overlay.target

import android.content.Context
import android.view.ViewGroup
import app.ads.loader.config.AdConfig

/** A placement target that puts the ad view into a container (banner, native, splash). */
open class ViewGroupTarget(private val container: ViewGroup) : AdConfig {
    private var tag: String = ""

    override fun getContext(): Context? = container.context

    override fun getContainer(): ViewGroup? = container

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun getTag(): String = tag

    companion object {
        @JvmStatic
        fun of(container: ViewGroup): ViewGroupTarget = ViewGroupTarget(container)
    }
}
