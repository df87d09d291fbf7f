package app.ui.overlay.target

import android.view.ViewGroup

/** Builds placement targets: a container target ([ViewGroupTarget]). */
object TargetFactory {
    fun forViewGroup(viewGroup: ViewGroup): ViewGroupTarget = ViewGroupTarget.of(viewGroup)
}
