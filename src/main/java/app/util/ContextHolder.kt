package app.util

import android.content.Context
import app.base.AppHolder

/** The application context, as [AppHolder] holds it. */
object ContextHolder {
    val context: Context
        get() = AppHolder.getContext()
}
