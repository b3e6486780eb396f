/*
 * Vertical LinearLayout that shows one tab strip, chosen by the concrete TabSnippetData subtype
 * (types 3 to 7), and links that strip to a shared ViewPager and interaction listener. setData
 * clears everything on null and builds a strip when the layout is empty. When the first child is a
 * TabLayout whose class matches the data subtype, setData updates that child in place; otherwise
 * it unlinks pagers, removes all children and rebuilds. viewPager, listener, currentData and
 * subTabConfig are read only when a strip is built, so setupWithViewPager and the listener must be
 * set before setData for a new strip to receive them. After binding, most paths reset the data's
 * areChildViewsAlreadyCreated flag, while type 6 resets selected instead.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetType4View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.BottomSeparatorData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

class TabSnippetLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TabSnippetData> {

    /**
     * Handed to each strip when addSnippetView creates it; storing a new pager does not reach
     * strips that already exist.
     */
    var viewPager: ViewPager? = null

    /**
     * Last value passed to setData, or null after clearing; its tabConfig configures the type 3, 4
     * and 7 strips that addSnippetView builds.
     */
    var currentData: TabSnippetData? = null
    var previousHashCode = 0
    /**
     * Passed to each strip only when it is created, so reassigning it later leaves existing strips
     * with the old listener.
     */
    var listener: TabSnippetInteraction? = null
    /**
     * Read only for type 5: when true, the strip is built with no interaction and gets listener
     * after its setData, so nothing raised during that first bind reaches the listener.
     */
    var setListenerAfterSetData = false

    /**
     * Type 5 config; once set, either externally or from the first type 5 data, the subTabConfig
     * of later data is ignored. Its tabHeight also overrides the default strip height.
     */
    var subTabConfig: TabConfig? = null

    /**
     * Assigned only when a type 7 strip is built, and it keeps the last one created.
     */
    var tabLayout: TabSnippetLayout? = null

    /**
     * Changes params only if LinearLayout params already exist, forcing full width and
     * wrap-content height; with no params this block does nothing.
     */
    init {
        orientation = VERTICAL
        layoutParams?.apply {
            if (this is LayoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = this
            }
        }
    }


    /**
     * Full width, with a fixed height and zero margins; for example, a tabHeight of 120 gives a
     * 120px strip, and a null subTabConfig or tabHeight falls back to the
     * tab_snippet_type_5_height dimen.
     */
    private fun setupTabSnippetType5LayoutParams(snippetType5: ZTabSnippetType5) {

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val height = subTabConfig?.tabHeight
            ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)

        layoutParams.height = height
        layoutParams.setMargins(0, 0, 0, 0)
        snippetType5.layoutParams = layoutParams
    }

    /**
     * Order matters here: the config is chosen, then the view is built, sized and given the pager
     * before setData, and only then may the deferred listener be attached.
     */
    private fun setupType5View(data: TabSnippetType5Data) {
        if (subTabConfig == null) {
            subTabConfig = data.subTabConfig
        }

        val layout = ZTabSnippetType5(
            context,
            interaction = if (setListenerAfterSetData) {
                null
            } else {
                listener
            },
            tabConfig = subTabConfig
        )
        setupTabSnippetType5LayoutParams(layout)
        viewPager?.let { layout.setupWithViewPager(it) }
        layout.setData(data)
        if (setListenerAfterSetData) {
            layout.interaction = listener
        }
        addView(layout)
        // A separator is always appended under a type 5 strip; when bottomSeparatorData is null it
        // uses the default height and no inset.
        addSeparator(data.bottomSeparatorData)
    }

    /**
     * Appends a full-width grey line. Height comes from data or sushi_spacing_pico, and both
     * horizontal margins share marginHorizontal, 0 when null; for example, height 2 with
     * marginHorizontal 16 gives a 2px line inset 16 on each side.
     */
    fun addSeparator(data: BottomSeparatorData?) {
        val viewGroupSeparator = View(context)
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.height = data?.height ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        viewGroupSeparator.layoutParams = lp

        val marginHorizontal = data?.marginHorizontal ?: 0
        viewGroupSeparator.setMargins(start = marginHorizontal, end = marginHorizontal)
        viewGroupSeparator.setBackgroundResource(R.color.sushi_grey_200)

        addView(viewGroupSeparator)
    }

    /**
     * Builds exactly one strip for the data subtype and appends it; a subtype not listed adds
     * nothing. setData assigns currentData before calling here, so currentData?.tabConfig is the
     * new data's config.
     */
    fun addSnippetView(data: TabSnippetData) {
        when (data) {
            is TabSnippetType3Data -> {
                val initView = TabSnippetType3View(context, config = currentData?.tabConfig)
                initView.apply {
                    listener = this@TabSnippetLayout2.listener
                    setupWithViewPager(viewPager)
                    setData(data)
                }
                addView(initView)
                // Only an explicit true adds a separator; null or false adds none.
                if (data.shouldShowBottomSeparator == true) {
                    addSeparator(null)
                }
                // The creation flag is cleared once the new strip has been bound.
                data.areChildViewsAlreadyCreated = false
            }

            is TabSnippetDataType4 -> {
                val initView = TabSnippetType4View(
                    context,
                    interaction = listener,
                    tabConfig = currentData?.tabConfig
                )
                // Unlike type 3, this strip is attached and added before its data is set.
                initView.setupWithViewPager(viewPager)
                addView(initView)
                initView.setData(data)
                data.areChildViewsAlreadyCreated = false
            }

            is TabSnippetType5Data -> {
                setupType5View(data)
                data.areChildViewsAlreadyCreated = false
            }

            is TabSnippetDataType6 -> {
                val initView = TabSnippetType6View(
                    context,
                )
                // Full-width type 6 tabs use sushi_spacing_femto as the bottom margin, and all
                // others use sushi_spacing_nano.
                val b = data.tabConfig?.isFullWidth == true
                val spacing = if (b) {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                }
                val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, 0, spacing)
                initView.layoutParams = lp
                initView.interaction = listener
                initView.setupWithViewPager(viewPager)
                initView.setData(data)
                addView(initView)
                // Type 6 clears selected rather than areChildViewsAlreadyCreated.
                data.selected = false
            }

            is TabSnippetType7Data -> {
                val tabLayout = ZTabSnippetType7(
                    context,
                    interaction = listener,
                    tabConfig = currentData?.tabConfig
                )
                val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, 0, 0)
                tabLayout.layoutParams = lp
                tabLayout.setupWithViewPager(viewPager)
                addView(tabLayout)
                tabLayout.setData(data)
                // This type 7 branch leaves the data's areChildViewsAlreadyCreated flag unchanged.
                this.tabLayout = tabLayout
            }
        }
    }

    /**
     * Looks only at the first child: returns its selectedTabPosition when it is a TabLayout, else
     * 0, which also covers an empty layout.
     */
    fun getCurrentlySelectedTabPosition(): Int {
        return if (childCount > 0 && getChildAt(0) is TabLayout) {
            val tabLayout = getChildAt(0)
            if (tabLayout is TabLayout) tabLayout.selectedTabPosition else 0
        } else {
            0
        }
    }

    /**
     * Only stores the pager; existing strips keep their current pager until they are rebuilt.
     */
    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    /**
     * Unlinks every TabLayout child from its pager before the children are removed, so strips that
     * are discarded no longer track page changes.
     */
    private fun releaseViewPager() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? TabLayout)?.setupWithViewPager(null)
        }
    }

    /**
     * A null value clears the layout, and an empty layout builds a new strip. A matching first
     * child is updated in place and the method returns early; every other case falls through to a
     * full rebuild.
     */
    override fun setData(data: TabSnippetData?) {
        currentData = data
        if (data == null) {
            releaseViewPager()
            removeAllViews()
        } else if (childCount == 0) {
            removeAllViews()
            addSnippetView(data)
        } else if (childCount > 0) {
            // Only the first child decides the path; a separator added after it stays in place
            // during in-place updates.
            val view = getChildAt(0)
            if (view is TabLayout) {
                when {
                    data is TabSnippetType3Data && view is TabSnippetType3View
                            || data is TabSnippetDataType4 && view is TabSnippetType4View
                            || data is TabSnippetType5Data && view is ZTabSnippetType5
                            || data is TabSnippetDataType6 && view is TabSnippetType6View
                            || data is TabSnippetType7Data && view is ZTabSnippetType7 -> {

                        // Same kind of tab view already present: update it in place
                        when (view) {
                            is TabSnippetType3View -> {
                                val updatedData = data as? TabSnippetType3Data
                                val items = updatedData?.items
                                // In-place rebinding needs the item count to equal the existing
                                // tab count. For example, 3 items over 3 tabs rebinds each tab,
                                // while 4 items, or null items, hands the whole object to the
                                // strip's own setData.
                                if (updatedData == null || items == null || items.size != view.tabCount) {
                                    view.setData(updatedData)
                                } else {
                                    view.currentData = updatedData
                                    // Each tab's selection state is updated and its custom view
                                    // rebound; selectCurrentTabIndex runs once after all items.
                                    items.forEachIndexed { index, item ->
                                        view.updateSelectedIndex(index, item)
                                        view.getTabAt(index)?.customView?.let {
                                            view.bindItemViews(
                                                it,
                                                item
                                            )
                                        }
                                    }
                                    view.selectCurrentTabIndex()
                                }
                                updatedData?.areChildViewsAlreadyCreated = false
                            }

                            is TabSnippetType4View -> {
                                val updatedData = data as? TabSnippetDataType4
                                val items = updatedData?.items
                                if (updatedData == null || items == null || items.size != view.tabCount) {
                                    view.setData(updatedData)
                                } else {
                                    view.currentData = updatedData
                                    items.forEachIndexed { index, item ->
                                        view.updateSelectedIndex(index, item)
                                        // A type 4 tab is rebound only when its custom view is a
                                        // ConstraintLayout; other tabs keep their old content.
                                        val tab = view.getTabAt(index)?.customView as? ConstraintLayout
                                        if (tab != null) {
                                            view.bindItemViews(tab, item)
                                        }
                                    }
                                    view.selectCurrentTabIndex()
                                }
                                updatedData?.areChildViewsAlreadyCreated = false
                            }

                            is ZTabSnippetType5 -> {
                                val updatedData = data as? TabSnippetType5Data
                                // Type 5 hands the whole update to bindTabItems, and its separator
                                // is not touched.
                                view.bindTabItems(updatedData)
                                updatedData?.areChildViewsAlreadyCreated = false
                            }

                            is TabSnippetType6View -> {
                                val updatedData = data as? TabSnippetDataType6
                                // Type 6 refreshes through refreshData and then clears selected,
                                // as on creation.
                                view.refreshData(updatedData)
                                updatedData?.selected = false
                            }

                            is ZTabSnippetType7 -> {
                                val updatedData = data as? TabSnippetType7Data
                                view.updateTabsData(updatedData) // type 7's in-place tab update
                                updatedData?.areChildViewsAlreadyCreated = false
                            }
                        }

                        // Returning here skips the rebuild below, so the existing strip and its
                        // pager link are kept.
                        return
                    }
                }
            }
            // Reached when the first child is not a TabLayout or its class differs from the data
            // subtype.
            releaseViewPager()
            removeAllViews()
            addSnippetView(data)
        }
    }

    /**
     * Asks a bound tab strip (the type 6 and type 7 renderers) to refresh its tabs from the item.
     */
    class TabSnippetType6ViewPayload : java.io.Serializable

    companion object {
        @JvmStatic
        @BindingAdapter("currentTabIndex")
        fun onTabPositionChanged(tabSnippetLayout: TabSnippetLayout2, integer: Int?) {
            if (tabSnippetLayout.childCount > 0) {
                val view = tabSnippetLayout.getChildAt(0)
                when (view) {
                    is ZTabSnippetType5 -> {
                    }
                }
            }
        }
    }
}
