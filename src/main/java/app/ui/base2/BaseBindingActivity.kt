package app.ui.base2

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseActivity
import app.base.ui.LaunchViewModel

/**
 * 基于 DataBinding 的 Activity 基类
 *
 * - 通过 getLayoutId() 提供布局 ID
 * - 懒加载 ViewModel
 * - 在 onDestroy 中调用 binding.unbind()
 *
 * 子类只需：
 * 1) getLayoutId() 返回当前页面布局
 * 2) createViewModel() 返回 ViewModel 实例
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : LaunchViewModel> : BaseActivity() {
    lateinit var binding: T

    // 按 id 缓存查找过的 View
    private var viewCache: HashMap<Int, View?>? = null

    // 延迟创建 ViewModel
    private val viewModelLazy = lazy {
        createViewModel()
    }

    /**
     * 子类需提供页面布局资源
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 子类需提供 ViewModel 实例的创建方式
     */
    abstract fun createViewModel(): VM

    /**
     * 可通过该属性访问 ViewModel
     */
    val viewModel: VM get() = viewModelLazy.value

    override fun initViews() {
        // 初始化 ViewDataBinding 并设置生命周期
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放绑定并移除生命周期引用
        binding?.unbind()
        binding?.lifecycleOwner = null
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

}
