/*
 * A scrollable Material TabLayout that builds one custom tab view for each
 * TransactionCategoryData. It styles each tab title by the category's isSelected flag and reports
 * tab changes to an optional TransactionTabInteraction. setData stores tabsData and calls
 * setupTabs, which clears and rebuilds every tab. The layout is its own OnTabSelectedListener, so
 * each selection change sets isSelected on the matching category object in tabsData and rebinds
 * that tab's title. currentlySelectedTabPosition is shared by setupTabs, updateTabSelection and
 * onTabSelected so that selecting the tab already tracked does not call the interaction again.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TransactionTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    val interaction: TransactionTabInteraction? = null,
) : TabLayout(context, attributeSet, defStyleAttr),
    TabLayout.OnTabSelectedListener,
    DataBindable<TransactionTabsData> {

    var tabsData: TransactionTabsData? = null
    /**
     * Last selected index. onTabSelected skips work when the new tab has this position, and
     * setupTabs sets it to -1 when no tab ends up selected.
     */
    var currentlySelectedTabPosition = 0

    init {
        // Registered before any tab exists, so selections made by addTab inside setupTabs reach
        // these callbacks as well as user taps.
        addOnTabSelectedListener(this)
        isTabIndicatorFullWidth = false
        tabMode = MODE_SCROLLABLE
        clipToPadding = true
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ViewUtils.getColorFromToken(getContext(), ColorToken.COLOR_TEXT_DEFAULT))
    }

    /**
     * Applied as left, right, top and bottom padding to every tab wrapper in addTab.
     */
    val horizontalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    val verticalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Set as the end margin of each tab wrapper. addTab qualifies it with
     * this@TransactionTabLayout because LinearLayout.LayoutParams has its own marginEnd.
     */
    val marginEnd: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    val marginStart: Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)

    companion object {
        @JvmStatic
        fun bindTabTitle(view: View, data: TransactionCategoryData) {
            val title: ZTextView? = view.findViewById(R.id.title)
            title?.let {
                val color = if (data.isSelected == true) {
                    R.color.sushi_black
                } else {
                    R.color.sushi_grey_600
                }

                val colorData = if (data.isSelected == true) {
                    R.attr.color_text_default
                } else {
                    R.attr.color_text_tertiary
                }

                // This value goes into ZTextData's type argument, not a pixel size.
                val fontSize = if (data.isSelected == true) 24 else 14

                return@let ViewUtils.setTextData(
                    it,
                    ZTextData.create(
                        type = fontSize,
                        data = TextData(data.titleData?.text),
                        colorAttr = colorData,
                        colorRes = color,
                    ),
                )
            }
        }
    }

    /**
     * The position is recorded only on selection, and a null tab records 0. The method then
     * returns early if there is no custom view, tabsData or category list. getOrNull yields
     * nothing for an out-of-range position. The flag is written onto the shared category object,
     * so a later setupTabs reads the updated state.
     */
    fun updateTabSelection(tab: Tab?, selected: Boolean) {
        if (selected) {
            currentlySelectedTabPosition = tab?.position ?: 0
        }

        val position = tab?.position

        val view = tab?.customView ?: return
        val data = tabsData ?: return
        val categories = data.transactionCategoriesData ?: return

        getOrNull(position ?: 0, categories)?.let { tabData ->
            tabData.isSelected = selected
            bindTabTitle(view, tabData)
        }
    }

    override fun onTabReselected(tab: Tab?) {}

    override fun onTabSelected(tab: Tab?) {
        // A null tab or a different position goes ahead. Reselecting the tracked position returns
        // without calling the interaction.
        if (tab == null || currentlySelectedTabPosition != tab.position) {
            updateTabSelection(tab, true)
        } else {
            return
        }

        val data = tabsData ?: return
        val categories = data.transactionCategoriesData ?: return

        // The interaction gets the category at the tab's position together with the empty-state
        // data for the whole tab set.
        getOrNull(tab?.position ?: 0, categories)?.let {
            interaction?.onTransactionTabSelected(it, tabsData?.tabsEmptyStateData)
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        updateTabSelection(tab, false)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // The custom view's parent is the tab's own wrapper. Setting its minimum width to 0 lets
        // tabs shrink below the default minimum.
        val tabView = tab.customView?.parent as? LinearLayout
        tabView?.apply {
            minimumWidth = 0
        }

        val linearLayoutParams = tabView?.layoutParams as? LinearLayout.LayoutParams

        // Padding and margin are set only when the wrapper has LinearLayout.LayoutParams. The
        // margin is written into the existing params object.
        linearLayoutParams?.apply {
            tabView?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            marginEnd = this@TransactionTabLayout.marginEnd
        }
    }
    /**
     * DataBindable override method to bind our data, i.e. call setupTabs
     *
     * @param data TransactionTabsData object used to reset the appearance of the TransactionTabLayout
     * */
    override fun setData(data: TransactionTabsData?) {
        this.tabsData = data
        // Null data clears tabsData but returns before setupTabs, so the tabs already shown stay.
        this.setupTabs((data ?: return).transactionCategoriesData)
    }

    fun setupTabs(transactionCategoriesData: List<TransactionCategoryData>?) {
        removeAllTabs()
        // The fixed tab-row height is applied only when the parent uses LinearLayout.LayoutParams.
        if (this.layoutParams is LinearLayout.LayoutParams) {
            val lp = this.layoutParams
            lp.height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            this.layoutParams = lp
        }
        transactionCategoriesData?.forEachIndexed { index, it ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.tab_snippet_type_3_item, null, false)

            it?.let {
                bindTabTitle(view, it)
            }
            val tab: Tab = newTab()
            tab.customView = view
            // A tab is added selected when its category's isSelected is true.
            addTab(tab, index, it?.isSelected == true)
            if (it.isSelected == true) {
                currentlySelectedTabPosition = index
            }
        }
        // selectedTabPosition is -1 when no tab was selected, for example with an empty or null
        // list. Setting -1 here lets the next selection of any tab, including tab 0, pass the
        // check in onTabSelected.
        if (selectedTabPosition == -1) {
            currentlySelectedTabPosition = -1
        }
    }

    /**
     * Notified once for each new tab selection, as gated in onTabSelected.
     */
    interface TransactionTabInteraction {
        fun onTransactionTabSelected(
            categoryData: TransactionCategoryData,
            emptyStateData: TabsEmptyStateData?,
        )
    }
}
