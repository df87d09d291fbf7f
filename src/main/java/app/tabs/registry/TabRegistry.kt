/*
 * Builds a fixed list of four tab items and filters it by the device's root status. One shared
 * instance is reached through getInstance. Each call to getEligibleItems gets a fresh list from
 * createDefaultItems, then drops the tabs whose itemPosition conflicts with
 * IntegrityChecker.isRooted().
 */
package app.tabs.registry

import app.ads.launch.IntegrityChecker
import app.ui.binding.fragment.PageItem
import app.ui.binding4.DetailCardService

class TabRegistry {

    private val tabItems = mutableListOf<PageItem>()
    
    companion object {
        // The synchronized lazy delegate makes concurrent first calls to getInstance get the same
        // object.
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }
        
        fun getInstance(): TabRegistry = holder
    }
    
    /**
     * Вернуть вообще все вкладки
     */
    fun createDefaultItems(): List<PageItem> {
        val result : MutableList<PageItem> = mutableListOf()

        result.add(app.tools.service.ToolsModuleService())
        result.add(DetailCardService())
        result.add(app.settings.tab.SettingsModuleService())
        result.add(app.entry.SecondaryServiceEntry())
        return result
    }
    
    /**
     * Вернуть только разрешённые вкладки
     */
    fun getEligibleItems(): List<PageItem> {
        // filterNot keeps a tab only when checkAccess returns false. On a rooted device a tab at
        // position 1 is dropped; a tab at position 2 is dropped only on a non-rooted device; tabs
        // at any other position are kept.
        return createDefaultItems().filterNot { checkAccess(it) }
    }
    
    fun addItem(item: PageItem) {
        tabItems.add(item)
    }
    
    /**
     * A true result means the tab is hidden.
     */
    private fun checkAccess(tab: PageItem): Boolean {
        return tab.itemPosition == 1 && IntegrityChecker.isRooted() ||
            tab.itemPosition == 2 && !IntegrityChecker.isRooted()
    }
}
