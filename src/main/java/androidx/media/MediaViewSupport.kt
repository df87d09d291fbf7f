package androidx.media

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

/** The media view a native ad without one of its own shows (missing from the first commit): its text. */
object MediaViewSupport {
    fun createView(context: Context, text: String, viewType: Int, owner: LifecycleOwner?): View =
        TextView(context).apply { this.text = text }
}
