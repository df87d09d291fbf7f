/*
 * Shows a web page in a WebView, taking its route request from a shared fragment store and its
 * WebView helper from an ARouter provider. After the activity is created it binds the view model,
 * finds a channel-specific web object, loads the url and, from API 23 on, fires a callback service
 * once when the user scrolls far enough. A back-press callback registered in onRestoreState first
 * asks the view model to go back in the page and exits the activity only when it cannot.
 * onDestroyView stops and destroys the bound WebView.
 */
package app.nav.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.base.params.getParam
import app.crypto.text.StringDecrypt
import app.log.AppLogger
import app.nav.ServiceRegistry
import app.nav.binding.BrowserBinding
import app.route.callback.CallbackService
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.memory.FragmentStoreHolder
import com.text.decoder.StringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

class BrowserFragment : BaseBindingFragment<BrowserBinding>() {
    @JvmField var url:String = ""
    @JvmField var title:String = ""
    @JvmField var channel: String = StringDecrypt.decrypt(byteArrayOf(), 149)
    private var webCallback: WebViewResolver? = null
    @JvmField
    var hasLoaded:Boolean = false
    /**
     * Set once the scroll callback has fired and never cleared here, so the callback runs at most
     * once per fragment instance.
     */
    private var scrollTriggered = AtomicBoolean(false)  // 滚动触发回调标志
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BrowserBinding {
        return BrowserBinding.inflate(inflater, container, false)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    fun setWebCallback(callback: WebViewResolver?) {
        webCallback = callback
    }

    fun getWebCallback(): WebViewResolver? {
        return webCallback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val key = StringDecrypt.decrypt(byteArrayOf(), 56)
        val stored = FragmentStoreHolder.instance().getParam(key)
        // When the store holds no RouteRequest under this key, setup stops here, so nothing is
        // bound or loaded.
        var routeRequest = stored as? BrowserRoute.RouteRequest ?: return

        routeRequest.attach(this)
        //webview 是通过provider 传过来的
        val webProvider = ARouter.getInstance().build(StringDecrypt.decrypt(byteArrayOf(), 181)).navigation()
        (webProvider as? WebViewResolver)?.let { webCallback = it }


        binding.setViewModel(viewModel)

        // channel 为空时使用默认值
        channel.isNullOrEmpty().let { if (it) channel = StringDecrypt.decrypt(byteArrayOf(), 199) }

        // Null when no resolver is set; setupWebView then gets null and bindWebView is skipped by
        // the safe call.
        val webView = webCallback?.findWebView(channel)

        viewModel.setupWebView(binding.webView, title, webView, hasLoaded)
        webView?.bindWebView(requireActivity(), requireActivity(), binding.webView)

        viewModel.setUrl(url)

        // 设置点击事件 listener 并调用对应的回调
        binding.reloadView.setOnClickListener { reloadWebView(viewModel, binding.webView) }

        binding.webView.loadUrl(url)

        // 对 SDK 版本的检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener {  _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (!scrollTriggered.get() && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                    val scrollChangelistener = ServiceRegistry.instance.getService(StringDecoder.decode(byteArrayOf(), 100))
                    val callbackService = scrollChangelistener as? CallbackService
                    callbackService?.dispatchCallback(url)
                    scrollTriggered.set(true)
                }
            }
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A true result means the page handled the back press, so the activity stays open.
            if (viewModel?.goBack(binding.webView)!!) return
            // With this callback disabled, later back presses go to the dispatcher's other
            // handlers.
            this.isEnabled = false // Disable this callback
            val tag = StringDecrypt.decrypt(byteArrayOf(), 40)
            AppLogger.logTraceMessage(tag)
            val baseActivity = activity as? BaseActivity
            // Exit runs in the activity's own scope and is skipped when the activity is not a
            // BaseActivity.
            baseActivity?.getScope()?.launch { baseActivity!!.exit() }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions are swallowed so view teardown finishes even if the WebView is already in a
        // bad state.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
            // 销毁失败时忽略
        }
    }

    companion object {
        private fun reloadWebView(viewModel: WebViewModel, webView: WebView) {
            viewModel.reload(webView)
        }
    }
}
