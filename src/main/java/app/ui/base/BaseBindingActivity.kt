/*
 * Base activity that inflates a data-binding layout from the constructor's layout id, builds its
 * view model lazily on first access, and can pin the font scale to 1.0. onCreate sets full-screen
 * and status-bar styling on the window, calls super.onCreate, then sets the content view and runs
 * onBindingCreated, initContent, initObservers and initListeners in that order. An object held in
 * lifecycleObserver is called back on pause and resume when it is a Callback2. release runs
 * onRelease at most once, and onPause triggers it when the activity is finishing.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config3.AppConstants
import app.config3.ConfigRegistry
import app.ui.helper.StatusBarHelper
import app.ui.binding.callback.Callback2
import app.ui.binding.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Activity基类
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    /**
     * 布局文件
     */
    val layoutId: Int
) : AppCompatActivity() {

    /**
     * Guards release so that onRelease runs at most once per instance.
     */
    private var released: Boolean = false

    /**
     * Only a value that is a Callback2 is called back from onPause and onResume; anything else, or
     * null, is ignored.
     */
    var lifecycleObserver = AtomicReference<Any>()
        private set


    /**
     * 懒加载的 ViewModel 实例
     */
    val viewModel: VM by lazy { createViewModel() }


    abstract fun createViewModel() : VM

    open fun isStatusBarLight(): Boolean? = null // 默认返回null，不修改状态栏样式

    override fun getResources(): Resources {
        // 根据配置决定是否忽略字体缩放
        return getResourcesRespectingFontScale()
    }

    open fun onRelease() {
    }

    fun release() {
        if (!released) {
            released = true
            onRelease()
        }
    }

    public fun applyWindowStyle(context: Context) {
        // Nothing happens when isStatusBarLight returns null or the context is not an Activity;
        // otherwise the true or false value goes to the status bar helper.
        isStatusBarLight()?.also { isStatusBarLight ->
            if (context is Activity) {
                StatusBarHelper.setLightStatusBars(context.window, isStatusBarLight)
            }
        }
    }

    fun getResourcesRespectingFontScale(): Resources {
        // 检查配置，决定是否使用系统原有的字体缩放逻辑

        val useSystemFontScale = (ConfigRegistry.get(AppConstants.INSTANCE.constant) as Boolean?) ?: true

        // A null config value counts as true, so the system font scale is kept unless the entry is
        // explicitly false.
        return if (useSystemFontScale) {
            // 使用系统原有逻辑，遵循系统字体缩放
            super.getResources()
        } else {
            // 忽略字体缩放（fontScale=1.0）
            val customResources = createConfigurationContext(super.getResources().configuration).resources
            // Fixing fontScale at 1.0 and recomputing scaledDensity from density makes sp sizes
            // equal dp sizes; for example, a density of 2.75 gives a scaledDensity of 2.75
            // whatever the user's text-size setting is.
            customResources.configuration.fontScale = 1.0f
            customResources.displayMetrics.scaledDensity =
                customResources.displayMetrics.density * customResources.configuration.fontScale

            customResources
        }
    }

    fun onBindingCreated(binding: VB) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle

        // Window styling is applied before super.onCreate and before any content view exists.
        StatusBarHelper.applyFullScreen(window)

        applyWindowStyle(this)

        super.onCreate(savedInstanceState)

        // The three init hooks run only after the binding is set as the content view, so their
        // overrides can use the inflated views.
        DataBindingUtil.setContentView<VB>(this, layoutId).also { binding ->
            onBindingCreated(binding)
            initContent(savedInstanceState)
            initObservers()
            initListeners()
        }
    }


    /**
     * 初始化内容
     *
     * @param savedInstanceState 保存实例状态
     */
    abstract fun initContent(savedInstanceState: Bundle?)


    /**
     * 初始化观察者
     */
    open fun initObservers() {

    }

    /**
     * 初始化监听器
     */
    open fun initListeners() {

    }

    override fun onPause() {
        super.onPause()
        (lifecycleObserver.get() as? Callback2)?.onSuccess(this)

        // 如果 Activity 正在结束，在 onPause 中释放资源
        if (isFinishing) {
            // Because release checks released, later pauses of a finishing activity do not call
            // onRelease again.
            release()
        }
    }

    override fun onResume() {
        super.onResume()
        (lifecycleObserver.get() as? Callback2)?.onFailure(this)
    }
}
