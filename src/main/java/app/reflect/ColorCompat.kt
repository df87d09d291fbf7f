package app.reflect

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Colours read through a fragment's context. */
object ColorCompat {
    @JvmStatic
    fun getFragmentColor(fragment: Fragment, colorRes: Int): Int = ContextCompat.getColor(fragment.requireContext(), colorRes)
}
