/*
 * Shows a toolbar whose title comes from the RouteRequest that Router.createFragment stored in
 * MemoryCache, and finishes the hosting activity when the navigation button is tapped. In
 * onActivityCreated it reads the request back under the same decoded key, copies label into title
 * through applyToFragment, and then sets the toolbar title and click listener. Views looked up by
 * ID are memoized in viewCache29, which is emptied when the view is destroyed.
 */
package app.nav.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.cache.memory.MemoryCache
import app.databinding2.toolbar.ToolbarBinding
import app.router.toast.getCachedValue
import com.lib.util.StringDecoder
import kotlin.jvm.JvmField

/**
 * 工具栏Fragment组件
 * 根据缓存的路由参数设置工具栏标题，点击导航按钮时关闭页面
 */
class ToolbarFragment : BaseBindingFragment<ToolbarBinding>() {

    // 工具栏页面标题
    @JvmField
    var title: String = ""

    // 视图缓存映射表
    @JvmField
    var viewCache29: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Activity创建完成时的回调
     * 初始化工具栏的标题和导航按钮
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 从MemoryCache中获取路由参数并应用
        val request = getCachedValue(MemoryCache.getInstance(),
                app.crypto.text.decryptString(byteArrayOf(), 190)) as Router.RouteRequest? ?: return
        // Reached only when the cache holds a request for the key; otherwise the method has
        // already returned and neither the title nor the navigation listener is set.
        request.applyToFragment(this)
        // 设置工具栏标题
        binding.toolbar.setTitle(title)
        // 设置导航按钮点击事件
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    /**
     * 创建绑定对象
     * 实现父类的抽象方法，用于初始化视图绑定
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarBinding {
        // attachToRoot is false so that the fragment framework, not this call, adds the view to
        // the container.
        return ToolbarBinding.inflate(inflater, container, false)
    }

    /**
     * 清空视图缓存
     * 用于在Fragment销毁视图时清理缓存
     */
    override fun clearViewCache() {
        viewCache29.clear()
    }

    /**
     * Fragment视图销毁时的回调
     * 清理视图缓存，避免内存泄漏
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops View references that would otherwise outlive the destroyed
        // view hierarchy.
        clearViewCache()
    }

    /**
     * 根据ID查找缓存的视图
     * 如果缓存中没有找到，则从布局中查找并缓存
     *
     * @param viewId 要查找的视图ID
     * @return 找到的视图或null
     */
    override fun findCachedView(viewId: Int): View? =
        viewCache29[viewId] ?: view?.findViewById<View>(viewId)?.also {
            // Only successful lookups are stored, so a missing ID is searched again on every call,
            // and before the view exists an uncached ID returns null.
            viewCache29[viewId] = it
        }

    /**
     * 处理工具栏导航按钮点击事件
     * 关闭当前页面
     *
     * @param button 被点击的按钮视图
     */
    private fun onNavigationClick(button: View) {
        // 关闭当前Activity
        activity?.finish()
    }
}
