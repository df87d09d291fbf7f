/*
 * Turns SDK page configuration into tab fragments and drives the matching TabLayout tabs.
 * Configured pages come from the four config slots, and createPageObservable picks a fragment
 * source by page type. loadFragments fills each FragmentTab's fragment once, and filterAvailable
 * then keeps only the usable ones. The position of a page in the FragmentTab list is taken as its
 * tab index, so that list must follow tab order. Page changes and visibility changes are sent as
 * in-process local broadcasts.
 */
package app.tab.helper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.text.decode.StringDecoder
import io.reactivex.rxjava3.core.Observable
import ads.config.remote.SdkConfig
import app.base.BaseActivity
import app.bootstrap.runtime.AppRuntime
import app.config.parse.ConfigReader
import app.crypto.text.decryptString
import app.fragment.rx.ActivityPageLoader
import app.fragment.rx.RxFragmentProvider
import app.feature.home.tabs.logging.AppLogger
import app.ui.binding.listener.SelectionListener
import app.ui.tabs.FragmentTab

internal object TabHelper {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 11)

    // Position of the first page with the given type, or -1 when there is none.
    private fun indexOfType(pages: List<FragmentTab>, type: Int): Int {
        var index = 0
        for (page in pages) {
            if (page.getType() == type) {
                return index
            }
            index++
        }
        return -1
    }

    private fun findPageByType(pages: List<FragmentTab>, type: Int): FragmentTab? {
        return pages.firstOrNull { it.getType() == type }
    }

    /**
     * All failures come back as an error Observable, never as a thrown exception. A type that
     * matches neither branch also yields an error.
     */
    fun createPageObservable(
        activity: FragmentActivity,
        page: SdkConfig.SdkTab,
        preload: Boolean = true,
    ): Observable<Fragment> {
        return when (page.type) {
            StringDecoder.decode(byteArrayOf(), 80) -> {
                // The provider is built only when isSdkReady() returns false; when it returns true
                // the caller gets an error stream instead.
                if (AppRuntime.isSdkReady()) {
                    return Observable.error(
                        IllegalStateException(
                            decryptString(byteArrayOf(), 14)
                        )
                    )
                }
                RxFragmentProvider(
                    page = page,
                    lifecycleOwner = activity,
                    preload = preload,
                    lazyLoadPage = false,
                ).fragmentStream()
            }

            StringDecoder.decode(byteArrayOf(), 85) -> {
                // This page type needs a BaseActivity; any other FragmentActivity gets an error
                // stream.
                val baseActivity = activity as? BaseActivity
                if (baseActivity == null) {
                    Observable.error(
                        IllegalStateException(
                            decryptString(byteArrayOf(), 150)
                        )
                    )
                } else {
                    ActivityPageLoader(baseActivity, page).fragmentStream()
                }
            }

            else -> {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 61)))
            }
        }
    }

    fun findPage(type: String): SdkConfig.SdkTab? {
        return findPageInList(getDefaultPages(), type)
    }

    /**
     * Always returns four entries in slot order, tab1 to tab4. A slot stays null when the config,
     * its sdkConfig or that slot is missing, so callers must handle null entries.
     */
    fun getDefaultPages(): List<SdkConfig.SdkTab?> {
        val pages = mutableListOf<SdkConfig.SdkTab?>()
        pages += ConfigReader.loadConfig()?.sdkConfig?.tab1
        pages += ConfigReader.loadConfig()?.sdkConfig?.tab2
        pages += ConfigReader.loadConfig()?.sdkConfig?.tab3
        pages += ConfigReader.loadConfig()?.sdkConfig?.tab4
        return pages
    }

    /**
     * This runs on the calling thread and can block. Pages already holding a fragment are left as
     * they are, so calling it again only fills the gaps.
     */
    fun loadFragments(pages: List<FragmentTab>) {
        AppLogger.logEvent(StringDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 116))
        pages.forEach { page ->
            if (!page.isSelectable) {
                AppLogger.logEvent(decryptString(byteArrayOf(), 176),
                    decryptString(byteArrayOf(), 112) +
                        page.tag + StringDecoder.decode(byteArrayOf(), 33))
                return@forEach
            }
            if (page.fragment != null) return@forEach
            var load: Fragment? = null
            try {
                load = page.createFragment()
                if (load == null) {
                    // blockingFirst waits for the first emission. If the stream completes empty or
                    // fails, it throws, and the catch below leaves the fragment null.
                    load = page.observe()?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // When creation failed, this stores null, and filterAvailable will then drop the page.
            page.fragment = load
        }
        AppLogger.logEvent(StringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 204))
    }

    /**
     * Works on a copy, so the caller's list is not changed. For example, pages [A selectable with
     * fragment, B not selectable, C selectable without fragment] give [A].
     */
    fun filterAvailable(pages: List<FragmentTab>): MutableList<FragmentTab> {
        return pages.toMutableList().apply {
            removeAll { source ->
                !source.isSelectable || source.fragment == null
            }
        }
    }

    fun findPageInList(pages: List<SdkConfig.SdkTab?>, type: String): SdkConfig.SdkTab? {
        // Null entries never match a non-null type, because it?.type is null for them. When
        // several entries match, the first one wins.
        return pages.find { it?.type == type }
    }

    fun findTab(tab: TabLayout, pages: List<FragmentTab>, type: Int): TabLayout.Tab? {
        // The list index doubles as the TabLayout position. getTabAt can still return null when
        // pages holds more entries than the layout has tabs.
        val index = indexOfType(pages, type)
        if (index < 0) {
            AppLogger.logEvent(StringDecoder.decode(byteArrayOf(), 71),
                decryptString(byteArrayOf(), 133) +
                type)
            return null
        }
        return tab.getTabAt(index)
    }

    fun setTabCustomFlag(tab: TabLayout, pages: List<FragmentTab>, type: Int, flag: Boolean) {
        val target = findTab(tab, pages, type)
        if (target == null) {
            AppLogger.logEvent(decryptString(byteArrayOf(), 94), decryptString(byteArrayOf(), 96) + type)
            return
        }
        (target.customView as? SelectionListener)?.onStateChanged(state = flag)
    }

    fun setTabCustomValue(tab: TabLayout, pages: List<FragmentTab>, type: Int, value: Int) {
        val target = findTab(tab, pages, type)
        if (target == null) {
            AppLogger.logEvent(decryptString(byteArrayOf(), 205), decryptString(byteArrayOf(), 232) + type)
            return
        }
        (target.customView as? SelectionListener)?.onPositionSelected(value)
    }

    fun sendPageBroadcast(context: Context, oldPage: Int, newPage: Int) {
        AppLogger.logEvent(StringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 137) +
                oldPage + StringDecoder.decode(byteArrayOf(), 179) +
                newPage)
        val intent = Intent(decryptString(byteArrayOf(), 136)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 108), oldPage)
            putExtra(StringDecoder.decode(byteArrayOf(), 104), newPage)
        }
        // LocalBroadcastManager only reaches receivers registered in this process, and only with
        // the same action string.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendVisibilityBroadcast(context: Context, page: Int, visible: Boolean) {
        AppLogger.logEvent(StringDecoder.decode(byteArrayOf(), 197),
            StringDecoder.decode(byteArrayOf(), 59) +
                page + decryptString(byteArrayOf(), 62) + visible)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 225)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 59), page)
            putExtra(StringDecoder.decode(byteArrayOf(), 106), visible)
        }
        // The visibility flag goes out as a boolean extra, so receivers must read it with a
        // boolean getter.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
