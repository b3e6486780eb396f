/*
 * A FrameLayout that shows a header, a row of tabs and a ViewPager of plan items, with one action
 * button that follows the current selection. setData hands the data to setCurrentData, which seeds
 * a per-tab map of selected item ids, picks the selected tab and fills the header. It then feeds
 * the tabs to TabPagerAdapter, builds a custom view for each tab header and moves the pager to the
 * selected tab. After that, swiping pages and item taps reported by
 * PlanWidgetSnippetType2ViewHolder through onItemSelected update selectedTabId, the map and the
 * data object in place. They also rebind the button, and item selections and button taps are
 * passed to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TagLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData as TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class PlanWidgetSnippetType2View
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        var interaction: PlanWidgetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PlanWidgetSnippetType2ViewHolder.PlanWidgetSnippetType2Listener, DataBindable<PlanWidgetSnippetType2Data> {

    // Both callbacks receive the current tab id and the item id remembered for that tab, which may
    // be null if the map has no entry.
    interface PlanWidgetInteraction {
        fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData?, tabId: String, itemId: String?)
        fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?)
    }

    private var data: PlanWidgetSnippetType2Data? = null
    private val tabAdapter = TabPagerAdapter()
    // Maps a tab id to the item id chosen in that tab, so switching tabs restores each tab's own
    // choice; rebuilt on every setData.
    private val selectedItemIds: HashMap<String, String> = HashMap()
    private var selectedTabId: String = ""
    var viewPager: ViewPager? = null
    var tabLayout: ZTabsLayout? = null
    var actionButton: ZButton? = null
    var root: LinearLayout? = null
    var notice: ZTextView? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var titleSpace: Space? = null
    var topSpace: Space? = null
    var bottomStrip: View? = null

    init {
        val view = inflate(context, R.layout.layout_viewpager_type2, this)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        actionButton = view.findViewById(R.id.action_button)
        root = view.findViewById(R.id.root)
        notice = view.findViewById(R.id.notice)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        topSpace = view.findViewById(R.id.top_space)
        titleSpace = view.findViewById(R.id.title_space)
        bottomStrip = view.findViewById(R.id.bottom_strip)

        // Keeps pages within three positions of the current one attached, so nearby pages are not
        // destroyed and re-instantiated while swiping.
        viewPager?.offscreenPageLimit = 3
        viewPager?.adapter = tabAdapter
        // A swipe changes the tab: the button is rebound to the item remembered for the new tab,
        // and every tab title except the current one is dimmed to 0.7 alpha, the same values
        // setCurrentData uses.
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tabData = data?.tabs?.getOrNull(position)
                setSelectedTabId(tabData?.id.orEmptyString())
                actionButton?.bindData(getSelectedItem()?.button)
                val adapter = tabAdapter
                for (i in 0 until adapter.items.size) {
                    val view = adapter.tabViews[i]
                    val titleView = view?.findViewById<ZTextView>(R.id.tab_title)
                    titleView?.alpha = if (i == position) 1.0f else 0.7f
                }
            }
        })
        // Links the tab row to the pager's adapter; setCurrentData later fetches these tabs with
        // getTabAt to attach custom views.
        tabLayout?.setupWithViewPager(viewPager)
        // Taps do nothing unless the current tab has a matched item whose button carries a
        // clickAction.
        actionButton?.setOnClickListener {
            val item = getSelectedItem() ?: return@setOnClickListener
            val action = item.button?.clickAction ?: return@setOnClickListener
            interaction?.onZPlanWidgetSnippetType2ButtonTapped(action, selectedTabId, selectedItemIds[selectedTabId])
        }
    }

    // Mirrors the tab id into the data object and sets data.selectedTab to that tab's remembered
    // item id, so the data reflects the selection if it is bound again.
    private fun setSelectedTabId(tabId: String) {
        this.selectedTabId = tabId
        data?.selectedTabId = tabId
        data?.selectedTab = resolveId(tabId)
    }

    // Item id remembered for the given tab, or an empty string
    override fun resolveId(tabId: String): String = selectedItemIds[tabId].orEmptyString()

    override fun onItemSelected(item: PlanWidgetSnippetType2ItemData, tabId: String?) {
        setSelectedTabId(tabId.orEmptyString())
        selectedItemIds[selectedTabId] = item.id.orEmptyString()
        data?.selectedTab = item.id.orEmptyString()
        actionButton?.bindData(item.button)
        notice?.let {
            ViewUtils.setTextData(it, TextLayoutData.create(24, item.notice, colorAttr = R.attr.color_text_secondary))
        }
        interaction?.onZPlanWidgetSnippetType2ItemSelected(selectedTabId, selectedItemIds[selectedTabId])
    }

    // Matches by id; with duplicate ids the first tab wins, and null is returned when nothing
    // matches.
    private fun getSelectedTab(): PlanWidgetSnippetType2TabData? = data?.tabs?.firstOrNull { it.id == selectedTabId }

    override val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData? get() = data?.colorConfigurationData

    // A null argument is ignored, so the view keeps showing whatever was bound before.
    override fun setData(data: PlanWidgetSnippetType2Data?) {
        if (data == null || context == null) {
            return
        }
        setCurrentData(data)
    }

    // Pages are inflated lazily and tagged with their position; a new
    // PlanWidgetSnippetType2ViewHolder is created on each instantiation and filled with that tab's
    // items.
    inner class TabPagerAdapter : PagerAdapter() {
        val items: ArrayList<PlanWidgetSnippetType2TabData> = ArrayList()
        val tabViews: SparseArray<View> = SparseArray()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            // Reuses a page already in the container with the same position tag instead of
            // inflating a second one.
            if (container.findViewWithTag<View>(position) == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.tag = position
                container.addView(view)
            } else {
                view = container.findViewWithTag(position)
            }
            val tab = items.getOrNull(position)
            // The last argument is the tab's item count, or 1 when there is no tab at this
            // position.
            val holder = PlanWidgetSnippetType2ViewHolder(view, this@PlanWidgetSnippetType2View, tab?.items?.size ?: 1)

            holder.adapter.setItems(tab?.items.orEmpty())
            holder.tabData = tab

            return view
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all pages, so
         * new tab contents always reach the view holders.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return items.getOrNull(position)?.title?.text.orEmptyString()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Cached tab header views are dropped before the pages refresh, so setCurrentData inflates
         * fresh headers for the new data.
         */
        override fun notifyDataSetChanged() {
            tabViews.clear()
            super.notifyDataSetChanged()
        }
    }

    // Returns null when the tab is not found or none of its items has the remembered id.
    private fun getSelectedItem(): PlanWidgetSnippetType2ItemData? {
        val selectedItemId = resolveId(selectedTabId)
        val tab = getSelectedTab()
        return tab?.items?.firstOrNull { it.id == selectedItemId }
    }

    // The indicator is only drawn with two or more tabs; otherwise it is transparent.
    private fun getIndicatorColor(): Int {
        return when {
            data != null && data!!.tabs != null && data!!.tabs!!.size >= 2 -> {
                ViewUtils.resolveColor(context, data?.colorConfigurationData?.indicatorColor)
                        ?: ViewUtils.defaultIndicatorColor(context)
            }
            else -> ContextCompat.getColor(context, R.color.color_transparent)
        }
    }

    private fun setCurrentData(data: PlanWidgetSnippetType2Data) {
        this.data = data
        selectedItemIds.clear()
        // Only the tab matching data.selectedTabId uses data.selectedTab, when that is not blank;
        // all others start at defaultItemId. Example: tabs A (default a1) and B (default b1),
        // selectedTabId B, selectedTab b2 gives {A: a1, B: b2}; with a blank selectedTab it gives
        // {A: a1, B: b1}.
        this.data?.tabs?.forEach { tab ->
            selectedItemIds[tab.id.orEmptyString()] = when (this.data?.selectedTabId) {
                tab.id -> when (this.data?.selectedTab.isNullOrBlank()) {
                    true -> tab.defaultItemId.orEmptyString()
                    false -> this.data?.selectedTab.orEmptyString()
                }

                else -> tab.defaultItemId.orEmptyString()
            }
        }
        // Falls back to defaultTabId only when selectedTabId is null.
        setSelectedTabId(tabId = data.selectedTabId ?: data.defaultTabId.orEmptyString())

        val backgorundColor = ViewUtils.resolveColor(
                context,
                data?.colorConfigurationData?.bgColor
        ) ?: ViewUtils.defaultBackgroundColor(context)

        root?.setBackgroundColor(backgorundColor)
        title?.let {
            ViewUtils.setTextData(it, TextLayoutData.create(27, data.title, colorAttr = R.attr.color_text_default))
        }
        subtitle?.let {
            ViewUtils.setTextData(it, TextLayoutData.create(14, data.subtitle, colorAttr = R.attr.color_text_secondary))
        }
        actionButton?.bindData(getSelectedItem()?.button)
        // The gap under the title appears only when there is a title but no subtitle.
        titleSpace?.visibility =
                if (data.subtitle?.text.isNullOrBlank() && !data.title?.text.isNullOrBlank()) View.VISIBLE else View.GONE
        // The top gap appears when there is any header text or at least two tabs.
        topSpace?.visibility =
                if (!data.title?.text.isNullOrBlank() || !data.subtitle?.text.isNullOrBlank() || (data.tabs?.size ?: 0) >= 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        // Set tabs and update selected one
        val selectedTabIndex = (data.tabs?.indexOfFirst { it.id == selectedTabId } ?: 0).coerceAtLeast(0)
        data.tabs?.getOrNull(selectedTabIndex)?.takeIf { it.id != selectedTabId }?.let {
            setSelectedTabId(it.id.orEmptyString())
            actionButton?.bindData(getSelectedItem()?.button)
        }
        val tabs = data.tabs ?: emptyList()
        // The adapter list is replaced before notifying, and notifyDataSetChanged also empties
        // tabViews, so the loop below inflates every header.
        tabAdapter.items.clear()
        tabAdapter.items.addAll(tabs)
        tabAdapter.notifyDataSetChanged()
        data.tabs?.forEachIndexed { index, tab ->
            val tabLayoutTab = tabLayout?.getTabAt(index) ?: return@forEachIndexed
            val view = tabAdapter.tabViews[index] ?: LayoutInflater.from(
                    context
            ).inflate(R.layout.layout_viewpager_type2_tab_item, null).also { view ->
                val tabItem = tabAdapter.items.getOrNull(index)
                view.findViewById<ZTextView?>(R.id.tab_title)?.let {
                    ViewUtils.setTextData(it, TextLayoutData.create(24, tabItem?.title, colorAttr = R.attr.color_text_default))
                }
                view.findViewById<ZTag?>(R.id.tab_tag)?.setZTagData(
                        TagLayoutData.create(tabItem?.tag, bgColorTheme = android.R.attr.colorAccent)
                )
                view.findViewById<ZTag?>(R.id.tab_tag)?.visibility =
                        if (tabItem?.tag?.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                // Header alpha matches onPageSelected, so the header looks right even if
                // setCurrentItem does not trigger that listener.
                view.findViewById<ZTextView?>(R.id.tab_title)?.alpha = if (selectedTabIndex == index) {
                    1.0f
                } else {
                    0.7f
                }
                tabAdapter.tabViews.put(index, view)
            }

            tabLayoutTab.customView = view
        }
        tabLayout?.setSelectedTabIndicatorColor(getIndicatorColor())
        tabLayout?.visibility = if ((data.tabs?.size ?: 0) >= 2) View.VISIBLE else View.GONE
        // The button and header alphas are already set above, so nothing here depends on a
        // page-change callback.
        viewPager?.setCurrentItem(selectedTabIndex)
        // Falls back to a fixed pink when no indicator background is configured; the strip is
        // shown only with more than one tab.
        val highlightColor = ViewUtils.resolveColor(context, data?.colorConfigurationData?.indicatorBgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
        bottomStrip?.setBackgroundColor(highlightColor)
        bottomStrip?.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
    }

}
