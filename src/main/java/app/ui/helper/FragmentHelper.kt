/*
 * Switches the fragment shown in a container. replaceFragment delegates to showFragment without
 * animations. showFragment either shows a fragment that is already added or replaces the
 * container's contents with it, then commits allowing state loss.
 */
package app.ui.helper

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.text.decryptString

object FragmentHelper {

    init {
        decryptString(byteArrayOf(), 244)
    }

    fun replaceFragment(
        fm: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        showFragment(fm, fragment, containerId, tag, 0, 0)
    }

    fun showFragment(
        fm: FragmentManager,
        fragment: Fragment,
        @IdRes containerViewId: Int,
        tag: String = "",
        @AnimRes enter: Int = 0,
        @AnimRes exit: Int = 0,
    ) {
        val ft = fm.beginTransaction()

        // An added fragment is only shown, so other fragments in the container are not hidden or
        // removed on this path.
        if (fragment.isAdded) {
            // 已添加过，直接 show（避免重复 replace 造成销毁重建）
            ft.show(fragment)
        } else {
            // 第一次添加
            if (tag.isEmpty()) ft.replace(containerViewId, fragment)
            else ft.replace(containerViewId, fragment, tag)
        }

        if (enter != 0 && exit != 0) ft.setCustomAnimations(enter, exit)
        // This commits even after the host's state was saved, so the change can be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss()
    }
}
