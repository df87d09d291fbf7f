package app.home.ui2

import app.base.AppHolder
import com.xxz.mfztfd.R

/**
 * The rows of the agreement dialog: the documents the user agrees to.
 */
object ActionItemSource {

    fun getActionItems(): List<PageItem> {
        val ctx = AppHolder.getApplication()
        return listOf(
            PageItem(0, ctx.getString(R.string.grz)),
            PageItem(1, ctx.getString(R.string.afc))
        )
    }
}
