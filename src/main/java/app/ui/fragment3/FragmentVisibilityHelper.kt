/*
 * Creates a fragment by class name and puts it into a view used as its container, hiding that view
 * when no fragment can be created.
 */
package app.ui.fragment3

import android.view.View
import androidx.fragment.app.FragmentManager

import app.core2.FragmentUtils

object FragmentVisibilityHelper {

    /**
     * The view's id is the container id for the replace, so the view needs a real id.
     */
    fun bindFragment(fragmentManager: FragmentManager, targetView: View, fragmentClassName: String) {
        // 1. 创建Fragment实例
        val fragment = FragmentUtils.createFragment(targetView.context, fragmentClassName)

        // 2. 检查是否成功创建，并更新View的可见性
        if (fragment != null) {
            targetView.visibility = View.VISIBLE
            // 成功创建才进行替换操作
            FragmentUtils.replaceFragment(fragmentManager, targetView.id, fragment)
        } else {
            // 创建失败则隐藏View
            targetView.visibility = View.GONE
        }
    }
}
