package app.core.base.util.display

import android.content.Context

/** Converts density-independent pixels to pixels for the screen of a context. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
