package app.fragment.rx

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import ads.config.remote.SdkConfig
import app.base.common.text.messages.ErrorMessages
import app.live.router.LiveProvider
import app.model.ResourceEntry
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.core.Observable

/**
 * The fragment of an SDK content page: the content provider of the build (a [LiveProvider], found by its type) makes
 * the page's controller for the tab's app id, code and promotion id. With [lazyLoadPage] the page is made when the
 * stream is subscribed, else at once; with [preload] the page made is kept for every later subscriber.
 */
internal class RxFragmentProvider(
    private val page: SdkConfig.SdkTab,
    private val lifecycleOwner: LifecycleOwner,
    private val preload: Boolean,
    private val lazyLoadPage: Boolean,
) : FragmentProvider {

    override fun fragmentStream(): Observable<Fragment> {
        val stream = if (lazyLoadPage) Observable.fromCallable { createFragment() }
        else try {
            Observable.just(createFragment())
        } catch (e: Exception) {
            Observable.error(e)
        }
        return if (preload) stream.cache() else stream
    }

    private fun createFragment(): Fragment {
        val provider = ARouter.getInstance().navigation(LiveProvider::class.java)
        val context = lifecycleOwner as? Context
        if (provider == null || context == null) throw IllegalStateException(ErrorMessages.errorMessage())
        return provider.createController(context, ResourceEntry(page.sdkAppid, page.sdkCode, page.promoteId)).fragment
    }
}
