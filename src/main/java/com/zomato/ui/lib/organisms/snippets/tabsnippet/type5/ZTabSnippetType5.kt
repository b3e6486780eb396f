/*
 * A scrollable tab strip that builds one TabSnippetType5View per item and keeps spacing, selection
 * and tab mode in step with the bound TabSnippetType5Data. setData stores the data, sets margins
 * and colors, sets up tabs through the base layout, and then restores the scroll position and
 * selection. bindTabItems instead rebinds the existing tab views in place when the item count is
 * unchanged. Each added tab takes its margins from the data's subTabConfig, falling back to this
 * view's own values, and the tab mode is reapplied after every layout pass.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetInteraction? = null,
    tabConfig: TabConfig? = null,
) :
    TabSnippetLayout(context, attrs, defStyleAttr, interaction, tabConfig),
    DataBindable<TabSnippetType5Data> {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The height comes from tabConfig when it is set, and from the type-5 height dimension
     * otherwise. The params are only changed when they are already margin params, and they are
     * reassigned so the change takes effect.
     */
    init {
        var height =
            context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)

        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = this@ZTabSnippetType5.tabConfig?.tabHeight ?: height
            }.also { layoutParams = it }
        }
        setOnScrollChangeListener(TabScrollListener(this))

        tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Sets the default look. setData can later replace the background and the ripple.
     */
    override fun initViews() {
        clipToPadding = true
        elevation =
            context.resources.getDimension(R.dimen.sushi_spacing_femto)
        setBackgroundColor(
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
        )
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun updateTabState(
        tab: TabLayout.Tab?,
        selected: Boolean,
    ) {
        // A null tab maps to -1 and returns early.
        val position = tab?.position ?: -1

        if (position == -1) {
            return
        }

        val tabSnippetType5View = tab?.customView as? TabSnippetType5View

        tabSnippetType5View?.run {
            // getOrNull leaves a tab without a matching data item unstyled. A null isSelected is
            // styled as unselected.
            val data = currentData?.items?.let { getOrNull(position, it) }
            data?.let { tabSnippetItemData ->
                tabSnippetItemData.isSelected = selected
                updateSelectedIndex(position, tabSnippetItemData)
                applySelectionStyle(this, tabSnippetItemData.isSelected ?: false)
            }
        }
    }

    override fun bindTabItem(
        position: Int,
        item: TabSnippetItemData?,
        config: TabConfig?,
    ) {
        val data = item as? TabSnippetItemDataType5
        // A title maxLines above 1 makes the tab view top-aligned. A missing title or an item that
        // is not type 5 counts as one line.
        val isMultiLine = (data?.titleData?.maxLines ?: 1) > 1
        val subTabView =
            TabSnippetType5View(
                context,
                topAligned = isMultiLine,
            ).apply {
                bindData(data, config)
            }
        val newTab =
            this.newTab().apply {
                customView = subTabView
            }
        // The tab is inserted without being selected. Selection is applied separately.
        addTab(newTab, position, false)
    }

    /**
     * Sets marginEnd from how many tabs of width size_88 plus the margin fit across the screen.
     * Example: on a 1080 px screen, 264 + 36 = 300 px gives 3.6, which is not whole, so marginEnd
     * stays 36. On a 1200 px screen it gives exactly 4, so 300 / 4 = 75, which exceeds 36 and
     * becomes marginEnd. The subTabConfig margin is preferred over defaultMarginEnd throughout.
     */
    fun updateMarginEnd() {
        val defaultWidthOfSubTab = context.resources.getDimensionPixelOffset(R.dimen.size_88)
        val deviceWidth = ViewUtils2.getScreenWidth(context)
        val itemWidth =
            defaultWidthOfSubTab + ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)

        val count = deviceWidth.div(itemWidth.toFloat())
        // When a whole number of tabs fits the screen width, derive the margin from that count
        if (count % 1.0 == 0.0) {
            // The count is whole here, so toInt loses nothing. The result is never below the
            // default margin.
            val dynamicMarginBySubTabPerRow = itemWidth / (count.toInt())
            marginEnd =
                if (dynamicMarginBySubTabPerRow <= (
                        (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd
                            ?: defaultMarginEnd
                    )
                ) {
                    (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd
                        ?: defaultMarginEnd
                } else {
                    dynamicMarginBySubTabPerRow
                }
        } else {
            marginEnd =
                (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd
                    ?: defaultMarginEnd
        }
    }

    /**
     * A scrollable mode always uses a full-width indicator. A fixed mode uses isFullWidth, which
     * is false when unset.
     */
    fun updateTabMode() {
        when (currentData?.tabConfig?.tabMode) {
            TabMode.SCROLLABLE -> {
                isTabIndicatorFullWidth = true
                tabMode = TabLayout.MODE_SCROLLABLE
            }

            TabMode.FIXED -> {
                isTabIndicatorFullWidth = currentData?.tabConfig?.isFullWidth ?: false
                tabMode = TabLayout.MODE_FIXED
            }

            // With no configured mode and at least one tab, a DispatchRunnable is posted on the
            // last tab view, taken from the strip's first child. Because onLayout calls this
            // method, the post repeats on every layout pass.
            null -> {
                val tabCount = tabCount
                if (tabCount > 0) {
                    (getChildAt(0) as? ViewGroup)?.getChildAt(tabCount - 1)?.let {
                        it.post(DispatchRunnable(0, it, this@ZTabSnippetType5))
                    }
                }
            }

            // Other modes leave the current layout as it is
            else -> {}
        }
    }

    /**
     * The scroll offset and marginEnd are applied first. In the in-place path, marginEnd still
     * reads the previously bound data, because currentData is only replaced afterwards.
     */
    fun bindTabItems(data: TabSnippetType5Data?) {
        data?.scrollPosition?.let { scrollX = it.toInt() }
        updateMarginEnd()

        // Null data or a different item count goes through the full setData path.
        val shouldUpdateAllItemsAtOnce = data?.items?.size == tabCount
        if (shouldUpdateAllItemsAtOnce) {
            data?.items?.forEachIndexed { index, tabSnippetItemData ->
                updateSelectedIndex(index, tabSnippetItemData)
                val currentTab = getTabAt(index)
                val tabView = currentTab?.customView as? TabSnippetType5View
                tabView?.bindViews(tabView, tabSnippetItemData)
            }
            currentData = data
            selectCurrentTabIndex()
        } else {
            setData(data)
        }
    }

    /**
     * After the base insert, the tab's parent LinearLayout loses its minimum width and padding, so
     * only the margins set below space the tabs.
     */
    override fun addTab(
        tab: TabLayout.Tab,
        position: Int,
        isSelected: Boolean,
    ) {
        super.addTab(tab, position, isSelected)
        val parent = tab.customView?.parent as? LinearLayout
        parent?.run {
            minimumWidth = 0
            val layoutParams = layoutParams as? LinearLayout.LayoutParams
            layoutParams?.run {
                setPadding(0, 0, 0, 0)
                // Only the first tab gets a start margin, taken from subTabConfig or from this
                // view's marginStart. Every tab gets this view's marginEnd.
                if (position == 0) {
                    marginStart =
                        (currentData as? TabSnippetType5Data)?.subTabConfig?.marginStart
                            ?: this@ZTabSnippetType5.marginStart
                    marginEnd = this@ZTabSnippetType5.marginEnd
                } else {
                    marginEnd = this@ZTabSnippetType5.marginEnd
                }
                val topMarginInSp =
                    (currentData as? TabSnippetType5Data)?.subTabConfig?.marginTop
                // marginTop is converted with dpToPx and defaults to 0. The bottom margin is
                // always marginVertical.
                topMargin = topMarginInSp?.let { ViewUtils2.dpToPx(topMarginInSp) } ?: 0
                bottomMargin = this@ZTabSnippetType5.marginVertical
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(changed, l, t, r, b)
        // Reapplies the tab mode after each layout, so a changed config takes effect on the next
        // pass.
        updateTabMode()
    }

    override fun setData(data: TabSnippetType5Data?) {
        // The data is stored first so that updateMarginEnd and the config reads below use it.
        currentData = data
        updateMarginEnd()
        setBackgroundColor(
            ViewUtils2.getColorOrNull(context, data?.bgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
        )
        setupTabs(data)
        data?.scrollPosition?.let { scrollX = it.toInt() }
        val indicatorHeight = data?.tabConfig?.indicatorHeight
        // The indicator height is the tabConfig value in dp converted to px, or the
        // sushi_spacing_nano dimension otherwise.
        val indicatorHeightPx =
            if (indicatorHeight != null) {
                ViewUtils2.dpToPx(indicatorHeight)
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
        setSelectedTabIndicatorHeight(
            indicatorHeightPx,
        )
        // The selection is posted, so it runs after this call returns rather than during binding.
        post { selectCurrentTabIndex() }
        // Only an explicit true removes the ripple. False or a missing flag keeps a transparent
        // ripple.
        if (currentData?.tabConfig?.shouldNotShowTabRippleColor == true) {
            tabRippleColor = null
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }

        updateTabMode()
    }

    /**
     * TabScrollListener reads this to report scroll offsets.
     */
    override var interaction: TabSnippetInteraction? = interaction
        get() = field
        set(value) {
            field = value
        }
}
