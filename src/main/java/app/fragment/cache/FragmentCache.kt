package app.fragment.cache

import androidx.fragment.app.Fragment
import app.core2.FragmentUtils

/**
 * The pages embedded by name (a tab's child page, the today card's children): created once through the route
 * registry and kept, so a tab switch shows the same page again; one still shown by another host is not handed out twice.
 */
object FragmentCache {

    private val fragments = HashMap<String, Fragment>()

    @JvmStatic
    fun getFragment(name: String): Fragment? {
        fragments[name]?.takeIf { !it.isAdded }?.let { return it }
        val fragment = FragmentUtils.createFragment(FragmentUtils.getApplication(), name) ?: return null
        fragments[name] = fragment
        return fragment
    }

    @JvmStatic
    fun clear() {
        fragments.clear()
    }
}
