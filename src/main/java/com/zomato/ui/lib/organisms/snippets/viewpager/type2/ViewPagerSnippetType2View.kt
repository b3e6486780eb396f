/*
 * Renders a titled card whose tabs each hold a page of selectable items, with a notice and an
 * action button below that follow the item chosen in the current tab. setData fills a per-tab map
 * of chosen item ids, rebuilds the pager pages and the tab header views, and moves the pager to
 * the selected tab. After that, page swipes, item taps from the page view holders and button taps
 * all read and update selectedTabId and that map, and write the choice back into currentData. Item
 * choices and button taps leave the view only through the interaction callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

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
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getAccentColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getBackgroundColor
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.navigation.WrapContentViewPager
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class ViewPagerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleResource: Int = 0,
    var interaction: ViewPagerSnippetType2Interaction? = null
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleResource), DataBindable<ViewPagerSnippetType2Data>, ViewPagerSnippetType2TabViewHolder.ViewPagerSnippetType2TabCallback {
    private val rootLayout: LinearLayout
    private val titleText: ZTextView
    private val tabLayout: ZTabsLayout
    private val viewPager: WrapContentViewPager
    private val noticeText: ZTextView
    private val actionButton: ZButton
    private val titleSpace: Space
    private val topSpace: Space
    private val subtitleText: ZTextView
    private val bottomStrip: View
    private val tabAdapter = TabPagerAdapter()
    /**
     * Id of the tab shown in the pager; it stays empty until data is bound, so lookups by it find
     * no tab before then.
     */
    private var selectedTabId: String = String()
    /**
     * Maps each tab id to the item id chosen in that tab, so every tab remembers its own choice
     * while the user swipes between tabs; a null tab id is stored under the empty string.
     */
    private val tabSelections = HashMap<String, String>()
    /**
     * The JVM name is changed because the default setter would share its JVM signature with the
     * private setCurrentData function below.
     */
    @set:JvmName("setCurrentDataValue")
    var currentData: ViewPagerSnippetType2Data? = null

    /**
     * Internal pager adapter driving one page per tab.
     */
    inner class TabPagerAdapter : PagerAdapter() {
        /**
         * Backing list for the pages, replaced as a whole in setCurrentData before
         * notifyDataSetChanged.
         */
        val tabs = ArrayList<ViewPagerSnippetType2TabData>()
        /**
         * Custom tab header views by tab index, kept so the page listener can dim or highlight
         * their titles.
         */
        val tabViews = SparseArray<View>()

        override fun notifyDataSetChanged() {
            // Clearing here means setCurrentData inflates a fresh header view for every tab after
            // each rebind.
            tabViews.clear()
            super.notifyDataSetChanged()
        }

        override fun getCount(): Int = tabs.size

        /**
         * POSITION_NONE makes the pager destroy and re-instantiate every page on
         * notifyDataSetChanged, so pages never show a previous data set's tab.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuses a section already in the container that is tagged with this position, and
            // inflates a new one only when none is found.
            val section = container.findViewWithTag<View>(position) ?: run {
                val inflated = LayoutInflater.from(context)
                    .inflate(R.layout.layout_viewpager_type2_section, null)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // This tag is what the lookup above matches on a later call for the same
                        // position.
                        tag = position
                    }
                container.addView(inflated)
                inflated
            }
            val tab = tabs.getOrNull(position)
            // A new holder is bound on every call, even for a reused section; it gets the tab's
            // item count, or 1 when the tab has no item list.
            ViewPagerSnippetType2TabViewHolder(
                section,
                this@ViewPagerSnippetType2View,
                tab?.items?.size ?: 1
            ).apply {
                adapter.replaceItems(tab?.items ?: emptyList())
                selectedTab = tab
            }
            return section
        }

        /**
         * Each page object is its section view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * A missing tab or title gives an empty page title rather than null.
         */
        override fun getPageTitle(position: Int): CharSequence = tabs.getOrNull(position)?.title?.text.orEmptyString()
    }

    /**
     * Callbacks for the action button tap and for item selection.
     */
    interface ViewPagerSnippetType2Interaction {
        fun onZViewPagerSnippetType2ButtonTapped(
            action: ActionItemData?,
            tabId: String,
            itemId: String?
        )

        fun onZViewPagerSnippetType2ItemSelected(
            tabId: String,
            itemId: String?
        )
    }

    init {
        inflate(context, R.layout.layout_viewpager_type2, this)
        rootLayout = findViewById(R.id.root)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        topSpace = findViewById(R.id.top_space)
        titleSpace = findViewById(R.id.title_space)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        noticeText = findViewById(R.id.notice)
        actionButton = findViewById(R.id.action_button)
        bottomStrip = findViewById(R.id.bottom_strip)
        // Keeps up to three pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = tabAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The tab id is read from currentData by position, so a position outside the tab
                // list selects the empty id.
                selectTabFromPager(currentData?.tabs?.getOrNull(position)?.id.orEmptyString())
                // The button follows the item remembered for the new tab; the notice text is not
                // changed here.
                actionButton.bindData(selectedItemOf()?.button)
                for (index in 0 until tabAdapter.count) {
                    // Header views may be missing for some indices, and the safe call then skips
                    // them; only the page at the selected position gets full alpha.
                    val item = tabAdapter.tabViews.get(index)
                    (item?.findViewById<ZTextView>(R.id.tab_title))?.alpha =
                        if (index == position) 1f else 0.7f
                }
            }
        })
        // Links the tab row to the pager so that tapping a tab and swiping a page move together.
        tabLayout.setupWithViewPager(viewPager)
        actionButton.setOnClickListener {
            handleActionButtonTap()
        }
    }

    /**
     * Null until data is bound, and in that case every color lookup falls back to its default.
     */
    override val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData? get() =
        currentData?.colorConfigurationData

    override fun setData(data: ViewPagerSnippetType2Data?) {
        // Null data leaves the current content in place.
        data ?: return
        context ?: return
        setCurrentData(data)
    }

    private fun selectedTabOf(): ViewPagerSnippetType2TabData? = currentData
        ?.tabs
        ?.find { selectedTabId == it.id }

    /**
     * Finds, inside the selected tab, the item whose id equals the one recorded in tabSelections
     * for that tab; null when either is missing.
     */
    private fun selectedItemOf(): ViewPagerSnippetType2ItemData? = selectedTabOf()
        ?.items
        ?.find { resolveTabId(selectedTabId) == it.id }

    private fun indicatorColor(): Int = when {
        // With fewer than two tabs the indicator is made transparent; otherwise the configured
        // color is used, or the accent color when it does not resolve.
        currentData.let { it == null || it.tabs.isNullOrEmpty() || it.tabs.size < 2 } ->
            ContextCompat.getColor(context, R.color.color_transparent)
        else -> resolveColorData(
            context,
            colorConfiguration?.indicatorColor
        ) ?: getAccentColor(context)
    }

    /**
     * Despite its name, this returns the item id remembered for the given tab, or an empty string
     * when the tab has no entry.
     */
    override fun resolveTabId(tabId: String?): String = tabSelections[tabId.orEmpty()].orEmptyString()

    /**
     * Keeps the view's selection and currentData's selectedTabId and selectedItemId in step, so
     * data bound again later restores the same tab and item.
     */
    private fun selectTabFromPager(tabId: String) {
        selectedTabId = tabId
        currentData?.selectedTabId = tabId
        currentData?.selectedItemId = resolveTabId(selectedTabId)
    }

    override fun onItemTapped(
        item: ViewPagerSnippetType2ItemData,
        tabId: String?
    ) {
        // The tapped item's tab becomes the selected tab, even if it differs from the one set by
        // the pager.
        selectTabFromPager(tabId.orEmptyString())
        val itemId = item.id.orEmptyString()
        // Recording the id first lets selectedItemOf and handleActionButtonTap find this item
        // afterwards.
        tabSelections[selectedTabId] = itemId
        currentData?.selectedItemId = itemId
        actionButton.bindData(item.button)
        noticeText.setTextData(
            TextData3.factory.fromTextModel(
                24,
                textModel = item.notice,
                defaultTextColor = R.attr.color_text_secondary
            )
        )
        // The item id passed here is the one stored just above.
        interaction?.onZViewPagerSnippetType2ItemSelected(selectedTabId, tabSelections[selectedTabId])
    }

    /**
     * Sets Tab and Item ids and re-creates the tabs in the pager
     */
    private fun setCurrentData(data: ViewPagerSnippetType2Data) {
        // Each bind rebuilds the whole selection map from the incoming data, so entries from
        // earlier data are dropped.
        currentData = data
        tabSelections.clear()
        currentData?.tabs?.forEach { tab ->
            val tabId = tab.id.orEmptyString()
            // Only the selected tab takes the data's selectedItemId, and only when it is not
            // blank; every other tab starts at its default item. Example: selectedTabId "a",
            // selectedItemId "" gives tab "a" its defaultItemId.
            tabSelections[tabId] = if (currentData?.selectedTabId == tab.id) {
                val itemId = currentData?.selectedItemId
                if (itemId.isNullOrBlank()) {
                    tab.defaultItemId.orEmptyString()
                } else {
                    itemId.orEmptyString()
                }
            } else {
                tab.defaultItemId.orEmptyString()
            }
        }

        // Update selected ids
        selectTabFromPager(currentData?.selectedTabId ?: currentData?.defaultTabId.orEmptyString())
        // Index of the selected tab, used for the pager and for the initial tab title alpha; the
        // first tab is selected when no tab matches.
        val position = (currentData?.tabs?.indexOfFirst { selectedTabId == it.id } ?: 0).coerceAtLeast(0)
        // When no tab matched, position was forced to 0, so the first tab's id is selected to keep
        // selectedTabId, the pager and the header alphas in agreement. Example: ids "a","b" with
        // default "z" give index -1, then 0, then "a".
        if (currentData?.tabs?.getOrNull(position)?.let { it.id != selectedTabId } == true) {
            selectTabFromPager(currentData?.tabs?.getOrNull(position)?.id.orEmptyString())
        }
        titleText.setTextData(
            TextData3.factory.fromTextModel(
                27,
                textModel = data.title,
                defaultTextColor = R.attr.color_text_default
            )
        )
        subtitleText.setTextData(
            TextData3.factory.fromTextModel(
                14,
                textModel = data.subtitle,
                defaultTextColor = R.attr.color_text_secondary
            )
        )

        // The extra title spacing appears only when there is a title and no subtitle.
        titleSpace.visibility =
            if (data.subtitle?.text.isNullOrBlank() && !data.title?.text.isNullOrBlank()) View.VISIBLE else View.GONE

        tabAdapter.tabs.apply {
            clear()
            addAll(currentData?.tabs ?: emptyList())
        }
        // Must run before the header loop, because it clears tabViews and refreshes the tabs that
        // the tab layout exposes through getTabAt.
        tabAdapter.notifyDataSetChanged()
        currentData?.tabs?.forEachIndexed { index, tabData ->
            tabLayout.getTabAt(index)?.let { tab ->
                tab.setCustomView((tabAdapter.tabViews[index] ?: run {
                    // Built without a parent and handed to the tab as its custom view.
                    val tabView = LayoutInflater.from(context).inflate(
                        R.layout.layout_viewpager_type2_tab_item,
                        null
                    )
                    tabView.findViewById<ZTag>(R.id.tab_tag).apply {
                        val tagData = tabAdapter.tabs.getOrNull(index)
                        tabView.findViewById<ZTextView>(R.id.tab_title).setTextData(
                            TextData3.factory.fromTextModel(
                                24,
                                textModel = tagData?.title,
                                defaultTextColor = R.attr.color_text_default
                            )
                        )
                        setZTagData(
                            TextLayoutData.create(
                                tagSnippetData = tagData?.tag,
                                bgColorTheme = android.R.attr.colorAccent
                            )
                        )
                        // The tag is hidden when the tab's tag has no title text.
                        visibility =
                            if (!tagData?.tag?.title?.text.isNullOrBlank()) View.VISIBLE else View.GONE
                        // Matches the alpha rule in the page listener, so the headers look right
                        // before any page change event.
                        tabView.findViewById<ZTextView>(R.id.tab_title)?.alpha =
                            if (position == index) 1f else 0.7f
                    }
                    tabAdapter.tabViews.put(
                        index,
                        tabView
                    )
                    tabView
                }))
            }
        }
        tabLayout.setSelectedTabIndicatorColor(indicatorColor())
        // Tabs are hidden with fewer than two entries; the bottom strip below uses the same
        // threshold through the adapter count.
        tabLayout.visibility = if ((currentData?.tabs?.size ?: 0) >= 2) View.VISIBLE else View.GONE

        // Update pager's current item
        viewPager.currentItem = position

        // Update Background color
        rootLayout.setBackgroundColor(
            resolveColorData(context, colorConfiguration?.bgColor)
                ?: getBackgroundColor(context)
        )
        // Bound after the pager move, so the button and notice reflect the final selected tab and
        // its remembered item.
        actionButton.bindData(selectedItemOf()?.button)
        noticeText.setTextData(
            TextData3.factory.fromTextModel(
                24,
                textModel = selectedItemOf()?.notice,
                defaultTextColor = R.attr.color_text_secondary
            )
        )
        bottomStrip.setBackgroundColor(
            resolveColorData(
                context,
                currentData?.colorConfigurationData?.indicatorBgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
        )
        // Shown under the same condition as the tab row, since tabAdapter.count equals the number
        // of tabs just copied in.
        bottomStrip.visibility = if (tabAdapter.count > 1) View.VISIBLE else View.GONE
        // The top spacing shows whenever anything sits above the pager: a title, a subtitle or a
        // visible tab row.
        topSpace.visibility =
            if (!currentData?.title?.text.isNullOrBlank()
                || !currentData?.subtitle?.text.isNullOrBlank()
                || (currentData?.tabs?.size ?: 0) >= 2
            ) View.VISIBLE else View.GONE
    }

    companion object {
        /** The action button's tap ([handleActionButtonTap]) as the shared click listener sends it. */
        @JvmStatic
        fun onSnippetClicked(view: ViewPagerSnippetType2View) = view.handleActionButtonTap()
    }

    /**
     * No callback is sent when there is no selected item, the item has no button, or the button
     * has no click action.
     */
    private fun handleActionButtonTap() {
        selectedItemOf()?.button?.clickAction?.let {
            interaction?.onZViewPagerSnippetType2ButtonTapped(
                it,
                selectedTabId,
                tabSelections[selectedTabId]
            )
        }
    }
}
