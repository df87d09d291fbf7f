/*
 * Supplies ViewPager2 pages from a mutable list of PageItem entries, each giving either a prebuilt
 * fragment or a way to build one. update swaps in the whole list and triggers a full refresh, and
 * list exposes the backing list to callers.
 */
package app.ui.common.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.fragment.PageItem

/**
 * ViewPager2 的 FragmentStateAdapter，用于管理 Fragment 创建
 */
class ListFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    
    private val items: MutableList<PageItem> = mutableListOf()
    
    /**
     * position must be within items; an index outside it throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        // 优先使用预创建的 Fragment，否则通过 createFragment 方法创建
        return items[position].fragment ?: items[position].createFragment()
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    /**
     * 获取当前列表
     */
    val list: List<PageItem>
        get() = items
    
    /**
     * 更新完整列表
     */
    fun update(newList: List<PageItem>?) {
        // Clearing first means a null or empty newList leaves zero pages instead of keeping the
        // old ones.
        items.clear()
        if (!newList.isNullOrEmpty()) {
            items.addAll(newList)
        }
        notifyDataSetChanged()
    }
}
