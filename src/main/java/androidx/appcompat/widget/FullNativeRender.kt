package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.ui.card.AdViewBinder
import app.data.state.ResultCallback
import app.overlay.base.GridCell
import java.lang.ref.SoftReference

/**
 * Renders a native ad full-screen (the page viewer's source): the ad's own view fills the container,
 * and the container with that view is handed to the cell's view provider for click registration.
 */
open class FullNativeRender : AdViewBinder {
    private var viewRef: SoftReference<View>? = null

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun createView(context: Context, parent: ViewGroup, cell: GridCell): View? {
        val root = FrameLayout(context)
        (cell.view.parent as? ViewGroup)?.removeView(cell.view)
        root.addView(cell.view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun registerView(context: Context, view: ViewGroup, cell: GridCell) {
        cell.viewProvider?.accept(view, listOf(cell.view))
    }

    override fun showConsumer(view: ViewGroup, callback: ResultCallback<Boolean>) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            callback.accept(true)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    callback.accept(true)
                }
            })
        }
    }
}
