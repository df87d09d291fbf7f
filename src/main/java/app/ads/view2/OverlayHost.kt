package app.ads.view2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.banner.ParentedActivityHost
import app.ads.loader.config.AdConfig

/**
 * The target a placement session shows its ad in (an [AdConfig]: an activity or a container view): the ad
 * views and the networks' own views are put into its container, or into the activity's content.
 */
class OverlayHost : ParentedActivityHost {
    var session: AdConfig? = null
        private set
    private var shown: View? = null

    val context get() = session?.getContext()

    val lifecycleOwner: LifecycleOwner? get() = context as? LifecycleOwner

    fun setSession(config: AdConfig) {
        session = config
    }

    override fun getActivity(): Activity? = context as? Activity

    override fun getParent(): ViewGroup? =
        session?.getContainer() ?: getActivity()?.findViewById(android.R.id.content)

    override fun onViewEvent(view: View, value: String) {
        val parent = getParent() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view)
        shown = view
    }

    /** Takes the shown view out of its container and forgets the session. */
    fun release() {
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
        session = null
    }
}
