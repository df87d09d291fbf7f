/*
 * Shows a layout as an overlay on top of an activity's content. The constructor inflates it into
 * the activity's decor view, starting hidden, and passes the inflated view to the optional
 * listener. show and hide toggle its visibility, and a click on the overlay hides it while
 * dismissOnClick is true.
 */
package app.ui.binding5

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class LayoutOverlay(activity: Activity, @LayoutRes layoutRes: Int, listener: InflateListener? = null) {
    private var dismissOnClick = true
    private var overlayView: View

    init {
        // Throws ClassCastException if the decor view is not a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        // Inflating against decorView without attaching gives the root its layout parameters
        // before addView attaches it.
        overlayView = LayoutInflater.from(activity).inflate(layoutRes, decorView, false)
        overlayView.visibility = View.GONE
        overlayView.setOnClickListener { v -> handleClick(this, v) }

        decorView.addView(overlayView)
        listener?.onInflated(overlayView)
    }

    private fun handleClick (layoutOverlay: LayoutOverlay, v: View) {
        if (layoutOverlay.isDismissOnClick()) {
            layoutOverlay.hide()
        }
    }

    fun getOverlayView(): View {
        return overlayView
    }

    fun setDismissOnClick(dismiss: Boolean) {
        dismissOnClick = dismiss
    }

    /**
     * Only swaps the reference used by show, hide and isShowing; the new view is not added to the
     * decor view and gets no click listener.
     */
    fun setOverlayView(overlayView: View) {
        this.overlayView = overlayView
    }

    open fun show() {
        getOverlayView().visibility = View.VISIBLE
    }

    fun isDismissOnClick(): Boolean {
        return dismissOnClick
    }

    open fun hide() {
        // INVISIBLE keeps the view in layout, unlike the GONE it starts with; isShowing is false
        // in both cases.
        getOverlayView().visibility = View.INVISIBLE
    }

    fun isShowing(): Boolean {
        return getOverlayView().visibility == View.VISIBLE
    }

    interface InflateListener {
        fun onInflated (view: View)
    }
}
