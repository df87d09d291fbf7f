/*
 * Shows a tab strip linked to a fragment pager and reports tab changes to one
 * TabSelectionListener. The constructor inflates the layout, reads a text size, and builds a
 * TabLayoutMediator and a ListFragmentStateAdapter without connecting them. bindListener stores
 * the listener and runs loadTabs, which takes eligible items from TabRegistry, passes them to
 * TabUtils and hands the filtered list to setAdapter. setAdapter sets up the pager and the
 * mediator on first use and then updates the adapter, and the mediator calls configureTab to build
 * each tab's view. Tab events look up the adapter's list by tab position, so that list must match
 * the tabs.
 */
package com.sdk.bridge

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.crypto.text.codec.decryptString
import app.log.AppLogger
import app.tabs.registry.TabRegistry
import app.tabs.registry.TabUtils
import app.ui.common.tabs.adapter.ListFragmentStateAdapter
import app.ui.binding.layout4.ViewPagerTabsBinding
import app.ui.binding.fragment.PageItem
import app.ui.widget.ImageTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.text.codec.StringDecoder
import com.xxz.app.R

class TabBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPagerTabsBinding
    private var listener: TabSelectionListener? = null
    private var mediator: TabLayoutMediator? = null
    private lateinit var pagerAdapter: ListFragmentStateAdapter
    private var selectedPosition = 0
    /**
     * Each callback ignores a null tab and uses the tab's position as an index into
     * pagerAdapter.list, so a tab whose position has no matching list entry would throw here.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            val pageItem = pagerAdapter.list[tab.position]
            var currentListener = listener
            if (currentListener != null) {
                currentListener.onPageTabReselected(tab.position, pageItem)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            // The position is stored before the listener is called, so currentTab already gives
            // the new item inside onPageTabSelected.
            selectedPosition = tab.position
            var currentListener = listener
            if (currentListener != null) {
                currentListener.onPageTabSelected(selectedPosition, pagerAdapter.list[selectedPosition])
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            val pageItem = pagerAdapter.list[tab.position]
            var currentListener = listener
            if (currentListener != null) {
                currentListener.onPageTabUnselected(tab.position, pageItem)
            }
        }
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vyn, this, true)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // Only index 0, android.R.attr.textSize, is read below; it becomes the text size of every
        // tab view.
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.f7t,
                R.attr.a7b,
                R.attr.zlp,
                R.attr.mcv,
                R.attr.igf,
                R.attr.cms,
                R.attr.puu,
                R.attr.n2c,
                R.attr.sa_,
                R.attr.zqb,
                R.attr.zyg,
                R.attr.g8u,
                R.attr.snq,
                R.attr.e_5,
                R.attr.mp2,
                R.attr.ze5,
                R.attr.zu7,
                R.attr.kfd,
                R.attr.vl7,
                R.attr.gzg,
                R.attr.ob7,
                R.attr.fop,
                R.attr.c0d,
                R.attr.dan,
                R.attr.hv2,
                R.attr.x2c
            ),
            defStyleAttr,
            0
        )
        // Falls back to 0 when the XML does not set textSize.
        val dimension = obtainStyledAttributes.getDimension(0, 0.0f)
        obtainStyledAttributes.recycle()
        // This cast throws ClassCastException unless the view is created with a FragmentActivity
        // context; that activity's fragment manager and lifecycle back the adapter.
        val fragmentActivity = context as FragmentActivity
        // The two true arguments turn on auto-refresh and smooth scrolling. The lambda only runs
        // once attach() is called in setAdapter, so it is fine that pagerAdapter is assigned after
        // this line.
        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab: TabLayout.Tab, i: Int ->
            configureTab(fragmentActivity, dimension, context, tab, i)
        }
        pagerAdapter = ListFragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)
    }

    /**
     * Builds a drawable that shows the selected icon while pressed, focused or selected,
     * and the default icon otherwise.
     */
    fun createTabIconDrawable(
        context: Context,
        @DrawableRes defaultIconRes: Int,
        @DrawableRes selectedIconRes: Int,
        @ColorRes selectedColorRes: Int? = null,
        @ColorRes defaultColorRes: Int? = null
    ): Drawable {
        // If either icon fails to load, the method returns an empty StateListDrawable, so the tab
        // shows no icon instead of crashing.
        val drawable = ResourcesCompat.getDrawable(context.resources, selectedIconRes, null)
        if (drawable == null) {
            return StateListDrawable()
        }
        val drawable2 = ResourcesCompat.getDrawable(context.resources, defaultIconRes, null)
        if (drawable2 == null) {
            return StateListDrawable()
        }
        // mutate() keeps the color filters below from changing other drawables loaded from the
        // same resource, because such drawables share their state.
        val drawable3 = drawable.mutate()
        val wrap = DrawableCompat.wrap(drawable3)
        val drawable4 = drawable2.mutate()
        val wrap2 = DrawableCompat.wrap(drawable4)
        if (selectedColorRes != null) {
            wrap.setColorFilter(ContextCompat.getColor(context, selectedColorRes), PorterDuff.Mode.SRC_IN)
        }
        if (defaultColorRes != null) {
            wrap2.setColorFilter(ContextCompat.getColor(context, defaultColorRes), PorterDuff.Mode.SRC_IN)
        }
        val stateListDrawable = StateListDrawable()
        // One tinted drawable serves the pressed, focused and selected states. Each state gets its
        // own entry, so any one of them is enough to match.
        for (intValue in listOf(
            android.R.attr.state_pressed,
            android.R.attr.state_focused,
            android.R.attr.state_selected
        )) {
            stateListDrawable.addState(intArrayOf(intValue), wrap)
        }
        // The empty state set matches every state, and StateListDrawable uses the first entry that
        // matches. It must therefore be added last; if it came first, the selected icon would
        // never show.
        stateListDrawable.addState(intArrayOf(), wrap2)
        return stateListDrawable
    }

    /**
     * Returns the item at the last position reported by onTabSelected. The position is 0 until a
     * selection arrives.
     */
    val currentTab: PageItem
        get() = pagerAdapter.list[selectedPosition]

    fun loadTabs() {
        AppLogger.logFatalTagged(decryptString(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 30))
        val all = TabRegistry.getInstance().getEligibleItems()
        // With no eligible items, the method returns early. The adapter is left unchanged and
        // onTabsLoaded is not called.
        if (all.isEmpty()) {
            AppLogger.logInfoTagged(StringDecoder.decode(byteArrayOf(), 246), decryptString(byteArrayOf(), 234))
            return
        }
        val tabUtils = TabUtils
        tabUtils.attachFragments(all)
        // The adapter gets only the filtered list, but attachFragments receives every eligible
        // item.
        setAdapter(tabUtils.filterEnabled(all))
        var currentListener = listener
        if (currentListener != null) {
            currentListener.onTabsLoaded()
        }
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 90))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching the mediator clears its isAttached flag, so the next setAdapter call attaches
        // it again. Clearing the listener means bindListener must run again after the view is
        // reattached.
        mediator?.detach()
        listener = null
    }

    /**
     * The listener is stored before loadTabs, so onTabsLoaded reaches the new listener. Passing
     * null removes the current one.
     */
    fun bindListener(tabSelectionListener: TabSelectionListener? = null) {
        setOnTabSelectedListener(tabSelectionListener)
        loadTabs()
    }

    private fun setOnTabSelectedListener(newListener: TabSelectionListener?) {
        listener = newListener
    }

    private fun configureTab(
        fragmentActivity: FragmentActivity,
        dimension: Float,
        context: Context,
        tab: TabLayout.Tab,
        i: Int
    ) {
        // Runs once for each tab position during mediator attach and refresh. It reads the adapter
        // list, so the list must already hold at least i + 1 items.
        val pageItem = pagerAdapter.list[i]
        val imageTextView = ImageTextView(fragmentActivity)
        imageTextView.setTextColors(R.color.lme)
        imageTextView.setTextSize(dimension)
        imageTextView.setText(pageItem.title)
        // pageType is passed as the default icon and titleRes as the selected icon.
        imageTextView.setImageResource(
            createTabIconDrawable(
                context,
                pageItem.pageType,
                pageItem.titleRes,
                R.color.uq7,
                R.color.fdf
            )
        )
        tab.text = pageItem.title
        tab.customView = imageTextView
    }

    private fun setAdapter(list: List<PageItem>?) {
        AppLogger.logFatalTagged(
            StringDecoder.decode(byteArrayOf(), 3),
            StringDecoder.decode(byteArrayOf(), 219) + list?.size
        )
        // This one-time setup depends on the adapter still being null. The page limit is the
        // unfiltered eligible count, so every page stays alive. State saving and swiping are
        // turned off, so pages change only through tabs or code.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.offscreenPageLimit = TabRegistry.getInstance().getEligibleItems().size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = pagerAdapter
        }
        // TabLayoutMediator.attach throws if the pager has no adapter or if the mediator is
        // already attached. That is why it runs after the adapter is set and only when it is not
        // yet attached.
        if (mediator?.isAttached != true) {
            mediator?.attach()
        }
        pagerAdapter.update(list)
    }

    companion object {
        private val tag: String = decryptString(byteArrayOf(), 184)
    }

    /**
     * Every callback receives the tab position and the PageItem at that index of the adapter list;
     * onTabsLoaded fires only from loadTabs.
     */
    interface TabSelectionListener {
        /**
         * 选中tab
         */
        fun onPageTabSelected(i: Int, pageItem: PageItem)

        /**
         * 在已选中的tab上再选一次
         */
        fun onPageTabReselected(i: Int, pageItem: PageItem)

        /**
         * 取消选中tab
         */
        fun onPageTabUnselected(i: Int, pageItem: PageItem)

        /**
         * tabs加载完成
         */
        fun onTabsLoaded()
    }
}
