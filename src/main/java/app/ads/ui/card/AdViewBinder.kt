package app.ads.ui.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.data.state.ResultCallback
import app.overlay.base.GridCell

/** Renders a placement's ad into views: a request carries one as its source ([app.cache.pages.PageRequest.source]). */
interface AdViewBinder {
    fun getView(): View?

    fun setView(view: View)

    fun createView(context: Context, parent: ViewGroup, cell: GridCell): View?

    fun registerView(context: Context, view: ViewGroup, cell: GridCell)

    fun showConsumer(view: ViewGroup, callback: ResultCallback<Boolean>)
}
