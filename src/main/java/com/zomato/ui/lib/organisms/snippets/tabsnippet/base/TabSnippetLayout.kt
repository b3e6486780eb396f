/*
 * An abstract tab row that builds one tab per item of a TabSnippetData and reports selection
 * changes to an optional interaction. setupTabs stores the data and clears the tabs. For each
 * item, subclasses bind it through bindTabItem, and the item marked selected is recorded. The row
 * then selects that index. The view registers itself as its own selection listener in init, so
 * onTabSelected and onTabUnselected restyle tabs through updateTabState before reporting the item
 * at the tab's position. Because init calls the abstract initViews, subclass properties are not
 * yet initialized when it runs.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull

/**
 * The constructor's tabConfig only sets the mode and indicator once during init; bindTabItem
 * instead receives the tabConfig carried by each TabSnippetData.
 */
abstract class TabSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int,
    open var interaction: TabSnippetInteraction? = null,
    val tabConfig: TabConfig? = null
) : TabLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener {

    open var currentData: TabSnippetData? = null
    /**
     * A value of -1 means no item was marked selected; getTabAt(-1) returns null, so no tab is
     * selected.
     */
    var currentSelectedIdx: Int = -1
    var marginVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    open var marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_11)
    var defaultMarginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * This is read in addTab, so a new value only affects tabs added afterwards.
     */
    open var marginEnd: Int = defaultMarginEnd
        
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        addOnTabSelectedListener(this)
        setTabUIConfig(tabConfig)
        initViews()
    }

    /**
     * Without a config, tabs scroll and the indicator wraps its content in the brand color. With a
     * config, SCROLLABLE gets a full-width indicator, while FIXED or a null mode gets fixed tabs
     * with a wrapped indicator.
     */
    private fun setTabUIConfig(tabConfig: TabConfig?) {
        if (tabConfig == null) {
            isTabIndicatorFullWidth = false
            setTabMode(MODE_SCROLLABLE)
            setSelectedTabIndicatorColor(ThemeUtils.getThemeColor(R.attr.brandColor, context))
            return
        }

        when (tabConfig.tabMode) {
            TabMode.SCROLLABLE -> {
                isTabIndicatorFullWidth = true
                setTabMode(MODE_SCROLLABLE)
            }
            TabMode.FIXED -> {
                isTabIndicatorFullWidth = false
                setTabMode(MODE_FIXED)
            }
            null -> {
                isTabIndicatorFullWidth = false
                setTabMode(MODE_FIXED)
            }
        }

        // If the configured indicator color cannot be resolved, the theme's brand color is used.
        val indicatorColor = ViewUtils2.resolveColor(context, tabConfig.indicatorColor)
            ?: ThemeUtils.getThemeColor(R.attr.brandColor, context)
        setSelectedTabIndicatorColor(indicatorColor)
    }

    /** Registers [listener] for tab selection (TabLayout keeps each listener once). */
    fun attachTabListener(listener: OnTabSelectedListener) = addOnTabSelectedListener(listener)

    abstract fun initViews()

    abstract fun bindTabItem(index: Int, item: TabSnippetItemData?, tabConfig: TabConfig?)

    abstract fun updateTabState(tab: Tab?, isSelected: Boolean)

    fun selectCurrentTabIndex() {
        try {
            // Skipping the tab that is already selected avoids dispatching a reselection for it.
            if (selectedTabPosition != currentSelectedIdx) {
                getTabAt(currentSelectedIdx)?.select()
            }
        } catch (e: IllegalArgumentException) {
            // Failures while selecting are logged instead of being thrown to the caller.
            SharedAppState.uiInitProvider?.logThrowable(e)
        }
    }

    fun updateSelectedIndex(index: Int, item: TabSnippetItemData?) {
        // Only flagged items change the index, so if items 1 and 3 are both flagged, index 3 wins.
        if (item?.isSelected == true) {
            currentSelectedIdx = index
            (currentData as? SelectableTabData)?.setSelectedIndex(index)
        }
    }

    override fun onTabSelected(tab: Tab?) {
        if (tab == null) return

        // The tab is restyled even when no data is bound; the interaction is only told once data
        // exists.
        updateTabState(tab, true)

        val currentData = currentData ?: return

        interaction?.onTabSnippetItemClicked(
            data = currentData,
            item = currentData.items?.let { getOrNull(tab.position, it) },
            index = tab.position
        )
        // The pending selection is cleared only after the click has been reported.
        this.currentData?.setPendingSelection(null)
    }

    override fun onTabUnselected(tab: Tab) {
        updateTabState(tab, false)

        // Unlike onTabSelected, this leaves the pending selection untouched.
        val currentData = currentData ?: return

        interaction?.onTabSnippetItemUnSelected(
            data = currentData,
            item = currentData.items?.let { getOrNull(tab.position, it) }
        )
    }

    override fun onTabReselected(tab: Tab?) {}

    fun setupTabs(data: TabSnippetData?) {
        currentData = data
        // Null data is stored but returns before removeAllTabs, so the existing tabs stay.
        if (data == null) return

        removeAllTabs()
        // Resetting the index keeps a selection from earlier data from being reused if no new item
        // is flagged.
        currentSelectedIdx = -1
        data.items?.forEachIndexed { index, item ->
            updateSelectedIndex(index, item)

            bindTabItem(index, item, data.tabConfig)

            // Impressions are reported once per item
            if (!item.isTracked) {
                // The flag is set before any tracker lookup, so an item seen while no provider or
                // tracker exists is never reported later.
                item.isTracked = true
                val atomicLibProvider = SharedAppState.uiInitProvider
                if (atomicLibProvider != null) {
                    val tracker = atomicLibProvider.getTracker()
                    item.trackingDataList?.let { trackingData ->
                        tracker?.trackEvents(trackingData, "impression")
                    }
                }
            }
        }

        // Selection runs after the loop so the recorded index already has a tab.
        selectCurrentTabIndex()
        currentData?.setShouldUpdateTabs(false)
    }

    /**
     * Adds the tab and spaces it: the first tab gets marginStart, every tab gets marginEnd, and
     * all get marginVertical above and below. The tab's custom view must be set before, since its
     * parent is the tab view that takes the margins.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        val tabView = tab.customView?.parent as? android.view.View ?: return
        val params = tabView.layoutParams as? MarginLayoutParams ?: return
        params.setMargins(if (position == 0) marginStart else 0, marginVertical, marginEnd, marginVertical)
        tabView.layoutParams = params
    }

    /**
     * Adds a newly built tab at its position with the base spacing; types add their own styling.
     */
    open fun styleTab(tab: Tab, position: Int, isSelected: Boolean) {
        addTab(tab, position, isSelected)
    }

    /**
     * Adds a newly built tab at its index with the base spacing; types then adjust its clipping.
     */
    open fun adjustTabClipping(tab: Tab, index: Int, selected: Boolean) {
        addTab(tab, index, selected)
    }

    fun clearTabs() {
        removeAllTabs()
    }

    /**
     * Payloads a tab row is rebound with: RENDER_TABS_LAYOUT asks it to redraw only its tabs.
     */
    enum class TabSnippetPayloadType {
        RENDER_TABS_LAYOUT
    }
}
