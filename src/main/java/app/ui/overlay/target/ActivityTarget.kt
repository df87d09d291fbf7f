package app.ui.overlay.target

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.loader.config.AdConfig

/** A placement target that takes the whole activity (interstitial, full screen). */
open class ActivityTarget(private val activity: Activity) : AdConfig {
    private var tag: String = ""

    override fun getContext(): Context? = activity

    override fun getContainer(): ViewGroup? = null

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun getTag(): String = tag
}
