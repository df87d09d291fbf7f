/*
 * Listens to tab selection on binding.contentHolder and turns tab titles into AnalyticsManager
 * page start and end calls and EventReporter events. onViewCreated first reports one startup
 * event, whose name and payload depend on AppRuntime.isSdkReady(), and then registers the fragment
 * as the listener. After that, selecting a tab starts a page for its title, unselecting a tab ends
 * that page, and onDestroy ends the page of the current tab. Each selection also starts or stops
 * LifecycleHub tracking for this fragment, depending on isTracked.
 */
package app.tabs.ui

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsManager
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.crypto.text.StringDecryptKt
import app.lifecycle.binder.LifecycleLogger
import app.lifecycle.tracking.LifecycleHub
import app.ui.binder.layouts.TabBarBinding as V2dBinding
import app.ui.binding.fragment.PageItem
import app.ui.binding5.BaseViewModel
import app.ui.binding5.BindingFragment
import com.sdk.bridge.TabBarLayout
import com.l.y.StringDecoder

class TabPageFragment : BindingFragment<V2dBinding, BaseViewModel>(), TabBarLayout.TabSelectionListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The startup event is reported before bindListener, so it is sent ahead of any callback
        // that registering the listener triggers.
        logInitialTabs()
        binding.contentHolder.bindListener(this)
    }

    private fun logInitialTabs() {
        if (AppRuntime.isSdkReady()) {
            EventReporter.reportEvent(
                StringDecryptKt.decryptString(byteArrayOf(), 47),
                mapOf(
                    StringDecryptKt.decryptString(byteArrayOf(), 48) to StringDecryptKt.decryptString(byteArrayOf(), 206)
                )
            )
        } else {
            EventReporter.reportEvent(
                StringDecoder.decryptString(byteArrayOf(), 172),
                mapOf(
                    StringDecryptKt.decryptString(byteArrayOf(), 73) to StringDecryptKt.decryptString(byteArrayOf(), 216)
                )
            )
        }
    }

    /**
     * Starts the analytics page for whichever tab is current once the tabs load, so the first tab
     * has a start to match a later onPageEnd.
     */
    override fun onTabsLoaded() {
        AnalyticsManager.getInstance()
            .onPageStart(binding.contentHolder.currentTab.title)
    }

    override fun onPageTabSelected(pos: Int, item: PageItem) {
        AnalyticsManager.getInstance().onPageStart(item.title)
        EventReporter.reportEvent(
            StringDecoder.decryptString(byteArrayOf(), 71),
            mapOf(
                StringDecryptKt.decryptString(byteArrayOf(), 142) to item.title
            )
        )
        // Each selection calls either start or stop on LifecycleHub with a new LifecycleLogger.
        // The choice depends on whether a fixed key is tracked, not on the selected tab.
        if (LifecycleHub.getInstance()
                .isTracked(StringDecoder.decryptString(byteArrayOf(), 110))
        ) {
            LifecycleHub.getInstance().start(
                this, StringDecoder.decryptString(byteArrayOf(), 218),
                LifecycleLogger()
            )
        } else {
            LifecycleHub.getInstance().stop(
                this, StringDecoder.decryptString(byteArrayOf(), 29),
                LifecycleLogger()
            )
        }
    }

    override fun onPageTabUnselected(pos: Int, item: PageItem) {
        AnalyticsManager.getInstance().onPageEnd(item.title)
    }

    override fun onPageTabReselected(pos: Int, item: PageItem) {
        /* no-op */
    }

    /**
     * Ends the page for the tab still current at destruction, closing the last onPageStart that no
     * unselect call has ended.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsManager.getInstance().onPageEnd(binding.contentHolder.currentTab.title)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
