/*
 * Dialog fragment base that inflates a data-binding layout and shows it in a non-cancelable dialog
 * whose size and position come from the overridable width, height and gravity. showForResult
 * lazily creates a result channel, IntDialogResult by default, and returns the Observable from its
 * showDialog call. setResult and dismissWithResult push integer results through that same channel.
 * onCreateView creates the binding with this fragment as lifecycle owner, onViewCreated then calls
 * initViews before initData, and onDestroy unbinds it. A cache of findViewById lookups is cleared
 * in onDestroyView, so views from a destroyed hierarchy are not returned.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.helper.StatusBarHelper
import app.rx.dialog.DialogResultObservable
import app.rx.dialog.IntDialogResult
import io.reactivex.rxjava3.core.Observable

/**
 * 支持结果返回的基础 Fragment
 */
open class BindingDialogFragment<B : ViewDataBinding>(private val layoutId: Int) :
    AppCompatDialogFragment() {

    /**
     * 是否在点击Dialog外时消失
     */
    open var cancelOnTouchOutside = false
    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: B

    /**
     * View缓存映射
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * 获取固定宽度
     */
    open val width: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 获取固定高度
     */
    open val height: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 窗口位置
     */
    open val gravity: Int get() = Gravity.NO_GRAVITY

    /**
     * 为false时由窗口绘制系统栏背景
     */
    open val windowFlagEnabled = false

    open fun onConfigureWindow(window: Window) {
    }

    /**
     * Created at most once through getResultChannel, so showForResult and setResult share one
     * channel.
     */
    private var resultChannel: DialogResultObservable<Int>? = null

    private fun getResultChannel(): DialogResultObservable<Int>? {
        if (resultChannel == null) {
            resultChannel = createResultChannel()
        }
        return resultChannel
    }

    /**
     * 设置返回结果
     */
    open fun setResult(result: Int) {
        // Emits through the same lazily created channel that showForResult returned its Observable
        // from.
        getResultChannel()?.emitResult(result)
    }

    /**
     * 自定义带结果返回的事件通道
     */
    open fun createResultChannel(): DialogResultObservable<Int> {
        return IntDialogResult(this)
    }

    /**
     * 结果返回
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        return getResultChannel()!!.showDialog(manager, tag, this)
    }

    /**
     * 返回结果并销毁Dialog
     */
    fun dismissWithResult(result: Int) {
        // The result is emitted first, and the dialog is then dismissed with state loss allowed,
        // so this can still run after the state has been saved.
        setResult(result)
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the superclass's default dialog is returned instead, and width,
        // height, gravity and onConfigureWindow are then not applied.
        return context?.let { ctx ->
            FullWindowDialog(ctx, theme).apply {
                this@BindingDialogFragment.cancelOnTouchOutside.also {
                    setCanceledOnTouchOutside(it)
                }
                setCancelable(false)
                this@BindingDialogFragment.isCancelable = false
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        // Clearing the owner after unbind leaves the binding with no reference to this fragment.
        binding.lifecycleOwner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    /**
     * 初始化视图
     */
    open fun initViews() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 在视图销毁时清除缓存
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 清除View缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 带缓存的findViewById
     */
    open fun findViewByIdCached(id: Int): View? {
        // Only non-null lookups are cached, so a missing id is searched again on every call, and a
        // null getView() returns null without caching anything.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * An inner class, so it can read the fragment's width, height, gravity and windowFlagEnabled
     * and call onConfigureWindow.
     */
    inner class FullWindowDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // If the dialog has no window, none of the window settings below are applied.
            val window = window ?: return
            // 去掉默认的边距背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置宽高
            window.setLayout(width, height)
            // 开启Window圆角裁剪
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Window.setClipToOutline exists from API 22, hence the version check.
                window.setClipToOutline(true)
            }
            // 指定窗口位置
            if (gravity != Gravity.NO_GRAVITY) {
                // NO_GRAVITY leaves the theme's window gravity unchanged.
                window.setGravity(gravity)
            }
            if (!windowFlagEnabled) {
                // 由窗口绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // The subclass hook runs last, so its changes override the defaults set above.
            onConfigureWindow(window)
        }

        public override fun onStart() {
            super.onStart()
            window?.apply {
                // Runs on every start, after the window was set up in onCreate, and removes any
                // padding on the decor view.
                StatusBarHelper.setFullscreenUi(this)
                // 手动设置偏移
                decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

}
