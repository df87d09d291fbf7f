/*
 * Defines what a tab must supply: a title, an index, a type and a fragment source. Defaults make
 * every tab selectable and enabled, with no icon.
 */
package app.ui.tabs

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import app.analytics.events.EventReporter

/**
 * Base for a tab that supplies its own fragment.
 */
internal abstract class FragmentTab {
    var fragment: Fragment? = null
    var tag = ""
    abstract val title: String

    open fun getIcon(): Drawable? {
        return null
    }

    abstract val index: Int

    abstract fun observe(): Observable<Fragment>
    abstract fun createFragment(): Fragment?

    abstract fun getType(): Int

    open val isSelectable: Boolean
        get() = true
    open val isEnabled: Boolean
        get() = true

    /**
     * Sends a screen event named by the title. Subclasses that override this method skip the event
     * unless they call super.
     */
    open fun register() {
        EventReporter.sendScreenEvent(title)
    }
}
