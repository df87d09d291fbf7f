/*
 * Renders a native ad full-screen by moving the cell's view into a new frame that fills its
 * parent. getView returns whatever setView last stored; registering does nothing, and showing
 * reports true at once.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.ui.card.AdViewBinder
import app.data.state.ResultCallback
import app.overlay.base.GridCell

/**
 * Renders a full-screen native ad (PageViewerActivity's source): the ad's own view fills a frame that fills the page.
 */
open class FullNativeRender : AdViewBinder {
    private var view: View? = null

    override fun getView(): View? = view

    override fun setView(view: View) {
        this.view = view
    }

    override fun createView(context: Context, parent: ViewGroup, cell: GridCell): View? {
        val frame = FrameLayout(context)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (cell.view.parent as? ViewGroup)?.removeView(cell.view)
        // The cell's view was just detached from any earlier parent, which Android's addView
        // requires.
        frame.addView(cell.view)
        return frame
    }

    override fun registerView(context: Context, view: ViewGroup, cell: GridCell) {
    }

    override fun showConsumer(view: ViewGroup, callback: ResultCallback<Boolean>) {
        // Reports success right away, with no check on the view.
        callback.accept(true)
    }
}
