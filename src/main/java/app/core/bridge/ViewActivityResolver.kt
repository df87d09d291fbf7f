package app.core.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * Resolves the host of a view-based placement: the container the ad goes into and the activity showing it.
 */
class ViewActivityResolver(val container: ViewGroup) {

    fun resolveActivity(): Activity? {
        var context: Context? = container.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
