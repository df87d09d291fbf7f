/*
 * Reports true once, on the first layout after being attached.
 */
package app.ads.ui.card

import android.view.View

import app.data.state.ResultCallback

class LayoutChangeListener(private val callback: ResultCallback<Boolean>) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregisters itself so later layout passes never call back again.
        v.removeOnLayoutChangeListener(this)

        callback.accept(true)
    }
}
