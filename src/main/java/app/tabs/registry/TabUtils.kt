/*
 * Prepares tab items for display. filterEnabled returns a copy of a list without the items whose
 * shouldShow() is false. attachFragments creates and stores a fragment on each shown item, logging
 * before the loop, for each skipped item and after the loop.
 */
package app.tabs.registry

import androidx.fragment.app.Fragment
import app.crypto.text.StringDecryptKt
import app.log.AppLogger
import app.ui.binding.fragment.PageItem
import com.l.y.StringDecoder

object TabUtils {

    private val TAG = StringDecryptKt.decryptString(byteArrayOf(), 38)


    /**
     * Отфильтровать только включённые вкладки (shouldShow == true)
     */
    fun filterEnabled(input: kotlin.collections.List<PageItem>): MutableList<PageItem> {
        // toMutableList works on a copy, so the caller's list is left unchanged. Removing through
        // the iterator avoids the ConcurrentModificationException that removing inside a for-each
        // loop would raise.
        return input.toMutableList().apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (!iterator.next().shouldShow()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Создать фрагменты для включённых вкладок.
     */
    fun attachFragments(items: kotlin.collections.List<PageItem>) {
        AppLogger.logFatalTagged(
            StringDecoder.decryptString(byteArrayOf(), 137),
            StringDecoder.decryptString(byteArrayOf(), 146)
        )
        // shouldShow is checked here as well, so the list passed in does not need to be filtered
        // first.
        for (tab in items) {
            if (!tab.shouldShow()) {
                AppLogger.logFatalTagged(
                    StringDecoder.decryptString(byteArrayOf(), 206),
                    StringDecoder.decryptString(byteArrayOf(), 240) + tab.title +
                        StringDecryptKt.decryptString(byteArrayOf(), 109)
                )
                continue
            }
            var frag: Fragment? = null
            // If createFragment throws, the error is printed and swallowed and frag stays null.
            // setFragment(null) still runs for that tab, and the loop goes on to the next one.
            try {
                frag = tab.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            tab.setFragment(frag)
        }
        AppLogger.logFatalTagged(
            StringDecryptKt.decryptString(byteArrayOf(), 174),
            StringDecoder.decryptString(byteArrayOf(), 184)
        )
    }
}
