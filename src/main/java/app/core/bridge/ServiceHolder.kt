package app.core.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.loader.AdManager
import app.cache.pages.PageRequest
import app.core2.FragmentUtils
import app.data.state.ResultCallback
import app.overlay.base.Tagged
import com.xxz.mfztfd.R

/**
 * Loads a page's banner into its container once the page is resumed (once per page).
 */
object ServiceHolder {

    /** The tag the banner's owner is logged under, and the banner's placement key (the project's resources). */
    val serviceTag: String get() = FragmentUtils.getApplication().getString(R.string.banner_tag)
    val key: String get() = FragmentUtils.getApplication().getString(R.string.banner_placement)

    fun loadWhenResumed(
        lifecycle: Lifecycle,
        ownerTag: String,
        key: String,
        resolver: ViewActivityResolver,
        flags: Int,
        callback: BridgeCallback
    ) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                AdManager.getInstance().loadBanner(key, resolver.container, owner, object : ResultCallback<Tagged<PageRequest>> {
                    override fun accept(result: Tagged<PageRequest>) {
                    }
                })
            }
        })
    }
}
