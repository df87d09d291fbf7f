/*
 * Shows a full-width, top-anchored dialog that hosts an interstitial loaded through AdManager into
 * its ad container, and reports outcomes to a callback the caller supplies. A factory stores a
 * DialogConfig and the callback, onCreateBinding applies the mask, and onViewCreated checks the
 * URL, then either starts loading or dismisses at once. Load events go to handleInput, which
 * prepares each request, and to handleResult, which forwards each result to the callback and then
 * either reveals the close button or dismisses. The callback is held in one field shared with
 * onDismiss, which sends a final CLOSED result if the field is still set and then clears it, so
 * each dismissal yields at most one closing report.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.activity.tracker.AnalyticsListener
import app.ads.loader.AdManager
import app.base.naming.FallbackNameProvider
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.log.AppLogger
import app.crash.log.SystemBarHelper
import app.crypto.text.decryptString
import app.data.state.ResultCallback
import app.overlay.base.Tagged
import app.ui.dialog.BaseFragment
import app.ui.item.SheetViewModel
import app.ui.overlay.target.ViewGroupTarget
import ads.nativeview.NativeAdLayout
import com.strings.codec.StringDecoder
import com.xxz.mfztfd.R

class ActionDialogFragment : BaseFragment() {

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 210)

        /**
         * Builds a config from just a URL, with cancelable always false and dimming set to match
         * isClosable; the AdEventType callback is wrapped so it receives only the event type of
         * each result.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            isClosable: Boolean = true,
            callback: ResultCallback<AdEventType>
        ) = newInstance(DialogConfig(url, isClosable = isClosable, isCancelable = false, isDimmed = isClosable), ResultConsumer(callback))

        /**
         * config and resultCallback are set only here; config is lateinit, so a fragment created
         * any other way throws on its first use of config.
         */
        @JvmStatic
        fun newInstance(
            config: DialogConfig,
            callback: ResultCallback<Tagged<PageRequest>>
        ) = ActionDialogFragment().apply {
            this.config = config
            this.resultCallback = callback
        }
    }

    /**
     * 弹窗配置类
     */
    data class DialogConfig(
        val url: String,
        val isClosable: Boolean,
        val isCancelable: Boolean,
        val isDimmed: Boolean
    ) {
        /**
         * These are set after construction and feed the header in handleInput only when both are
         * non-empty.
         */
        var title: String? = null
        var label: String? = null
        // 标记原生广告是否已经展示过
        var isShown: Boolean = false
    }

    private lateinit var binding: SheetViewModel
    private lateinit var config: DialogConfig
    private var resultCallback: ResultCallback<Tagged<PageRequest>>? = null

    /**
     * 结果消费者类
     * 实现ResultCallback，将Tagged<PageRequest>中的AdEventType转交给回调
     */
    class ResultConsumer(private val callback: ResultCallback<AdEventType>) : ResultCallback<Tagged<PageRequest>> {
        /**
         * Passes on only the cell of the tagged result, so the wrapped callback never sees the
         * request or the tag.
         */
        override fun accept(result: Tagged<PageRequest>) {
            callback.accept(result.cell)
        }

    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getDialogWidth(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getTheme(): Int {
        return R.style.prv
    }

    override fun createBackground(): Drawable {
        // The !! throws if the transparent color drawable cannot be resolved.
        val ret = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
        return ret
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val newDialog = super.onCreateDialog(savedInstanceState)
        // Window dimming is turned off, so any darkening comes only from maskView, which
        // onCreateBinding shows when isDimmed is set.
        newDialog.window?.setDimAmount(0f)
        return newDialog
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Runs after newInstance has set config; the mask stays visible until handleResult sees
        // SHOWN.
        binding = SheetViewModel.inflate(inflater, container, false)
        if (config.isDimmed) binding.maskView.visibility = View.VISIBLE
        else binding.maskView.visibility = View.GONE
        return binding
    }

    /**
     * 处理关闭事件，触发结果回调并清理回调
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)


        // Sends CLOSED only if no earlier path cleared the callback; the tag differs by whether
        // the ad reached SHOWN, so a caller can tell a close after display from one before it.
        resultCallback?.let { callback ->
            val mode = if (config.isShown) {
                decryptString(byteArrayOf(), 93)
            } else {
                decryptString(byteArrayOf(), 126)
            }
            val url = config.url
            val pageReq = PageRequest(url)
            callback.let {
                it.accept(
                    Tagged(
                        type = AdEventType.CLOSED,
                        value = pageReq,
                        tag = mode
                    )
                )
            }
        }
        // Cleared after use so that a repeated dismiss cannot report twice.
        resultCallback = null

    }

    /**
     * 视图创建后，初始化内容加载
     * 设置布局全屏，加载原生广告
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 设置布局全屏
        dialog?.window?.let { SystemBarHelper.instance.setImmersiveMode(it) }


        // 检查URL有效性
        val url = config.url
        val isClosable = config.isClosable
        AppLogger.logVerbose(
            decryptString(byteArrayOf(), 39),
            StringDecoder.decode(byteArrayOf(), 133) + url + decryptString(byteArrayOf(), 112) + isClosable
        )

        // Loading is skipped for an empty URL, or when the dialog is not closable and AdManager
        // has no entries for the URL. For example, url "x" with isClosable false and no entries is
        // skipped, while a non-empty URL with isClosable true always loads.
        var shouldLoad = true
        if (url.isEmpty()) {
            AppLogger.logVerbose(
                StringDecoder.decode(byteArrayOf(), 150),
                StringDecoder.decode(byteArrayOf(), 204)
            )
            shouldLoad = false
        } else if (!isClosable && !AdManager.holder.instance.hasEntries(url)) {
            AppLogger.logVerbose(
                decryptString(byteArrayOf(), 121),
                StringDecoder.decode(byteArrayOf(), 77)
            )

            // Called for the URL before giving up; its return value is not used here.
            AdManager.holder.instance.isPending(url)
            shouldLoad = false
        }
        if (shouldLoad) {
            loadContent(url)
        } else {
            // The early dismiss leads to onDismiss, which reports CLOSED with the not-shown tag
            // because isShown is still false.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载原生广告内容
     * @param url 广告URL
     */
    private fun loadContent(url: String) {
        // Binds the load to this fragment and the ad container view; handleInput receives each
        // request before display, and handleResult receives each outcome.
        AdManager.holder.instance.loadInterstitial(
            url,
            ViewGroupTarget(binding.adContainer),
            this,
            { handleInput(it) },
            { handleResult(it) })
    }

    /**
     * 处理原生广告请求，设置广告标签
     * @param request 广告请求对象
     */
    private fun handleInput(request: PageRequest) {
        // Each request gets a fresh NativeAdLayout as its source.
        request.source = NativeAdLayout()

        // 设置广告标签
        val title = config.title
        val label = config.label
        // The header needs both parts: title "A" with label null adds nothing.
        if (!title.isNullOrEmpty() && !label.isNullOrEmpty()) {
            request.addHeader(title, label)
        }
    }

    /**
     * 处理原生广告播放结果
     * @param result 播放结果对象
     */
    private fun handleResult(result: Tagged<PageRequest>) {

        AppLogger.logVerbose(
            StringDecoder.decode(byteArrayOf(), 121),
            FallbackNameProvider.instance.currentName() + decryptString(byteArrayOf(), 193) + result
        )

        // 检查Activity状态
        val isFinishing = activity?.isFinishing ?: false
        // With no attached activity both flags are false, so processing continues.
        val isDestroyed = activity?.isDestroyed ?: false
        if (isFinishing || isDestroyed) {
            // Returns before the callback sees this result; the dismiss still lets onDismiss
            // report CLOSED.
            dismissAllowingStateLoss()
            return
        }



        // Every result that reaches this point, of any type, is forwarded before the UI reacts to
        // it.
        resultCallback?.let {
            it.accept(result)
        }

        when (result.cell) {
            // 原生广告展示成功，隐藏遮罩
            AdEventType.SHOWN -> {
                binding.maskView.visibility = View.GONE

                // 标记原生已展示
                config.isShown = true

                // The close button is wired only once the ad is shown, so taps before then do
                // nothing.
                setupCloseButton()
            }
            // 通知宿主Activity
            AdEventType.SKIPPED -> (activity as? AnalyticsListener)?.onAdDisplayed(false)
            // 关闭弹窗
            AdEventType.CLOSED, AdEventType.FAILED -> {
                resultCallback = null  // 清空 resultCallback，防止 onDismiss 再次回调
                dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    private fun setupCloseButton() {
        // 设置关闭按钮
        binding.closeButton.setOnClickListener {
            onCancelClick(it)

        }
    }
    /**
     * 处理取消点击事件，允许取消时关闭弹窗
     * @param v 视图对象
     */
    private fun onCancelClick(v: View) {
        AppLogger.logVerbose(
            StringDecoder.decode(byteArrayOf(), 241),
            decryptString(byteArrayOf(), 110)
        )
        // Only cancelable configs close here; the URL-only factory sets isCancelable to false, so
        // in that case a tap only logs.
        if (config.isCancelable) {
            // Uses the same result code as the early exit in onViewCreated; onDismiss then reports
            // CLOSED with the shown tag.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }
}
