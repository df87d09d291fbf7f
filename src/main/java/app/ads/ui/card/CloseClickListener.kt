/*
 * Forwards close-view clicks to the cell's click listener, when one is set.
 */
package app.ads.ui.card

import android.view.View

import app.overlay.base.GridCell

class CloseClickListener(private val cell: GridCell) :
    View.OnClickListener {
    override fun onClick(v: View) {
        cell.clickListener?.onClick(v)
    }
}
