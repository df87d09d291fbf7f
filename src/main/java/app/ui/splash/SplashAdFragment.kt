/*
 * Shows a splash banner ad and reports its outcome as integer codes through an IntegerDialogResult
 * controller. observeAttach places the fragment over android.R.id.content and returns the
 * Observable of those codes. When the activity is created, the fragment reports an event, arms a
 * 5000 ms timeout that emits -3, then watches the session LiveData. Any session result cancels the
 * timeout: success loads the banner, and failure emits -3 and removes the fragment. Banner events
 * emit -1 when shown, -2 when closed and -3 on failure, and closing or failure also removes the
 * fragment.
 */
package app.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.bootstrap.runtime.EventReporter
import app.ui.dialog.IntegerDialogResult
import app.log.AppLogger
import app.base.BaseBindingFragment
import app.cache.memory.AdLoaderBuilder
import app.messaging.DensityUtils.AdCleaner as ViewHelper
import app.crypto.text.cipher.strings.TextCipher
import app.ads.loader.AdManager
import app.ads.loader.ConfigManager
import app.cache.pages.AdEventType
import app.ui.item.SplashAdBinding
import com.strings.decoder.StringDecoder
import io.reactivex.rxjava3.core.Observable
import app.view.util.ViewUtils

/**
 * 启动广告页面
 * 
 * 功能特性：
 * 1. 支持广告加载超时处理
 * 2. 自动关闭机制
 */
class SplashAdFragment : BaseBindingFragment<SplashAdBinding>() {

    /**
     * Built on first use, either by observeAttach or by the first emit, then kept for the
     * fragment's lifetime, so the attach call and every later emit go through the same controller.
     */
    private val adControllerLazy = lazy { IntegerDialogResult(this) }
    private val adController: IntegerDialogResult
        get() = adControllerLazy.value

    /**
     * Kept so the session observer can cancel the timeout; it is null until onActivityCreated,
     * which the safe call in the observer tolerates.
     */
    private var adLoader: AdLoaderBuilder.AdLoader? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): SplashAdBinding =
        SplashAdBinding.inflate(inflater, parent, false)

    /**
     * 自动展示布局，里面有一个 FrameLayout 用于展示广告
     * 
     * @return RxJava 的结果观察者
     */
    fun observeAttach(manager: FragmentManager): Observable<Int> =
        adController.showInContainer(manager, android.R.id.content, TextCipher.decryptString(byteArrayOf(), 207), this)

    //region 最基本的行为
    companion object {
        @JvmStatic
        fun newInstance(): SplashAdFragment = SplashAdFragment().apply {
            // An empty Bundle, so the fragment takes no parameters.
            arguments = Bundle().apply { }
        }
    }
    //endregion

    // region -- 开始处理广告的逻辑 ------------------------------------------------------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reported first, before the timeout is armed or the session is observed.
        EventReporter.instance.onMessage(TextCipher.decryptString(byteArrayOf(), 163))

        // 创建广告加载超时处理
        adLoader = AdLoaderBuilder(this)
            .withTimeout(5000L) { 
                AppLogger.logTraceMessage(StringDecoder.decode(byteArrayOf(), 194))
                // A timeout emits the same -3 as a failure but does not remove the fragment here.
                adController.emit(-3)
            }

        // 订阅广告状态，收到广告之后继续下一步
        observeAdState()
    }

    /**
     * 查询广告状态
     */
    private fun observeAdState() {
        // Bound to viewLifecycleOwner, so delivery stops after onDestroyView; every delivered
        // result cancels the timeout before branching.
        ConfigManager.AdRepository.instance().getSessionLiveData()
            .observe(viewLifecycleOwner, Observer { result ->
                // 取消超时
                adLoader?.cancel()

                if (result.isSuccess) {
                    showAd()
                } else {
                    // 快速销毁页面
                    adController.emit(-3)
                    closeFragment()
                }
            })
    }

    private fun showAd() {
        // The callback receives each banner event, and event.cell selects which code to emit.
        AdManager.holder.getInstance()
            .loadBanner(StringDecoder.decode(byteArrayOf(), 172), 
                binding.adContainer, 
                viewLifecycleOwner) { event -> 
                    AppLogger.logTraceMessage(StringDecoder.decode(byteArrayOf(), 35) + event.cell)

                    when (event.cell) {
                        AdEventType.CLOSED -> {
                            AppLogger.setTag(StringDecoder.decode(byteArrayOf(), 245))
                            // A close by the user is the only path that emits -2, and it is sent
                            // before the fragment is removed.
                            adController.emit(-2)
                            closeFragment()
                        }
                        AdEventType.FAILED -> {
                            adController.emit(-3)
                            closeFragment()
                        }
                        AdEventType.SHOWN -> {
                            // Showing emits -1 but leaves the fragment in place until a CLOSED or
                            // FAILED event arrives.
                            adController.emit(-1)
                        }
                        AdEventType.LOADED -> {
                            // 广告加载完毕之后，设置白色背景并移除占位图
                            ViewUtils.setBackground(binding.adContainer, ColorDrawable(Color.WHITE))
                            // The placeholder is detached only once the ad has loaded, so it
                            // covers the container while loading.
                            ViewHelper.removeFromParent(binding.placeholderImage)
                        }
                        else -> {
                        }
                    }
                }
    }
    // endregion -- 开始处理广告的逻辑 ------------------------------------------------------------

    private fun closeFragment() {
        var manager: FragmentManager? = null
        try {
            // parentFragmentManager throws when the fragment is not attached; the exception is
            // caught, manager stays null and removal is skipped.
            manager = parentFragmentManager
        } catch (ignore: Exception) {
        }
        if (manager != null) {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, where commit would throw.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are dropped with the destroyed view, so findCachedView cannot return views
        // from an old layout.
        clearViewCache()
    }

    override fun findCachedView(id: Int): View? {
        // The cache is checked first, then findViewById on the current view; only non-null hits
        // are stored, so a missing id is searched again on each call, and null is returned while
        // there is no view.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

}
