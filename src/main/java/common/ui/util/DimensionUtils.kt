package common.ui.util

import android.content.Context

/** Converts density-independent sizes to pixels for the screen's density. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
