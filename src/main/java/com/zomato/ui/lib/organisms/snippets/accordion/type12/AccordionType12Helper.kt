/*
 * Shows a row of tabs built from the data's itemsList and, under it, a vertical list of snippet
 * views for the chosen tab inside a rounded scroll view. setData stores the data, turns each tab
 * into a TabSnippetItemDataType7 for ZTabSnippetType7, wires tabSnippetListener, and renders tab 0
 * at once. Tab clicks go through tabSnippetListener to setupItems, which reads the stored data
 * field, so setData must run before any click can show items. setupItems rebuilds the list each
 * time and forwards item clicks to the optional listener with the item's clickAction. After the
 * views are laid out, a posted step caps the scroll view's height at the first five children.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.ViewUtils2

/**
 * listener is the last parameter, so construction from XML or Java leaves it null and item clicks
 * then do nothing.
 */
class AccordionType12Helper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE, val listener: AccordionItemClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<AccordionSnippetDataType12> {

    interface AccordionItemClickListener {
        fun onAccordionSnippetType12ItemClicked(data: ActionItemData?)
    }

    /**
     * This holds the last bound data; the tab listener reads it to find the tab for a clicked
     * index.
     */
    private var data: AccordionSnippetDataType12? = null

    /**
     * Only item clicks do any work here; the other callbacks are empty.
     */
    private val tabSnippetListener =
        object : TabSnippetInteraction, com.zomato.ui.lib.data.TooltipHandler {
            override fun onTabLayoutScrolled(position: Int) {}

            override fun onTabSnippetItemClicked(tabData: TabSnippetData?, item: TabSnippetItemData?, index: Int?) {
                // A null index is treated as 0, and setupItems runs only when getOrNull yields a
                // tab.
                data?.itemsList?.let { getOrNull(index ?: 0, it) }?.let { setupItems(it) }
            }

            override fun onTabSnippetItemUnSelected(tabData: TabSnippetData?, item: TabSnippetItemData?) {}

            override fun showTooltip(data: TooltipActionData, position: Int, view: View?) {}
        }

    private val tabs: ZTabSnippetType7
    private val itemsContainer: LinearLayout
    private val scrollView: NestedScrollView

    init {
        val cornerRadius = ViewUtils.getDimenPixels(R.dimen.dimen_12, context).toFloat()
        View.inflate(context, R.layout.accordion_snippet_type_12, this)
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        tabs = findViewById(R.id.tabs)
        itemsContainer = findViewById(R.id.items_container)
        scrollView = findViewById(R.id.scrollview)
        // This gives the scroll view a rounded sushi_blue_100 background, using the corner radius
        // computed above.
        ViewUtils.setRoundedBackground(
            cornerRadius,
            cornerRadius,
            ContextCompat.getColor(context, R.color.sushi_blue_100),
            scrollView
        )
    }

    private fun setupItems(tab: AccordionSnippetDataType12.AccordionSnippetDataType12Tab) {
        itemsContainer.run {
            // Clearing first makes a tab switch replace the list instead of appending to it.
            removeAllViews()
            tab.snippets?.forEachIndexed { index, item ->
                val viewToAdd = if (item.bgImageData != null) {
                    ZRoundedImageView(context).apply {
                        com.zomato.ui.atomiclib.utils.ViewUtils.loadImageOrHide(this, item.bgImageData, 1f)
                    }
                } else {
                    AccordionItemView(context).apply {
                        setData(item)
                    }
                }
                // The listener is attached to every snippet, whichever view type was built, and
                // the click passes that snippet's clickAction.
                ViewUtils.setTrackedClickListener(viewToAdd, item, {
                    listener?.onAccordionSnippetType12ItemClicked(item.clickAction)
                })
                addView(viewToAdd)
                // Margins are set after addView, so the view already has its parent's layout
                // params. Only the first item skips the top margin: three items get 0, size_8 and
                // size_8.
                if (index > 0) ViewUtils.setMarginsDefaults(viewToAdd, top = R.dimen.size_8)
            }

            tab.footerTitleData?.let { data ->
                ZTextView(context).apply {
                    ViewUtils.bindTextData(
                        this,
                        TextData3.fromTextModel(12, data, colorRes = R.color.sushi_yellow_800)
                    )
                    // Footer text is centered when no alignment is given.
                    gravity = ViewUtils.getGravityFromAlignment(data.alignment ?: "center")
                    // The footer is added first, then its params are replaced with full width and
                    // wrapped height, and the top margin is applied to those new params.
                    this@run.addView(this)
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils.setMarginsDefaults(this, top = R.dimen.size_8)
                }
            }

            // Posting waits for a layout pass, so measuredHeight is real. childCount includes the
            // footer: four snippets plus a footer make five, which is not above five, so the list
            // wraps. Five snippets plus a footer make six, so the height becomes the sum of the
            // five snippets' heights and the footer scrolls.
            post {
                // Limits the visible area to the height of the first five items
                ViewUtils2.setViewHeight(
                    if (childCount > 5) (0..<5).sumOf { getChildAt(it).measuredHeight } else LayoutParams.WRAP_CONTENT,
                    scrollView
                )
            }
        }
    }

    override fun setData(data: AccordionSnippetDataType12?) {
        this.data = data
        // Null data is still stored, but the tabs and items already shown stay unchanged.
        val safeData = data ?: return
        val items = safeData.itemsList
        // Hiding the tabs leaves any items from an earlier binding in itemsContainer.
        if (items.isNullOrEmpty()) {
            tabs.visibility = GONE
        } else {
            tabs.visibility = VISIBLE
            val tabSnippetType7Items = mutableListOf<TabSnippetItemDataType7>()
            this.data?.itemsList?.forEach {
                // Each tab keeps only its selection flag and title, and its base tracking data is
                // copied onto the new tab item.
                tabSnippetType7Items.add(
                    TabSnippetItemDataType7(
                        isSelected = it.isSelected,
                        titleData = it.titleData
                    ).also { item -> item.extractAndSaveBaseTrackingData(it) }
                )
            }
            tabs.interaction = tabSnippetListener
            val tabSnippetData = TabSnippetType7Data(
                items = tabSnippetType7Items,
                tabConfig = this.data?.tabConfig
            )
            tabs.setData(tabSnippetData)
            if (tabs.tabCount > 0) {
                // After binding, the first tab's items are rendered directly through the same path
                // a tab click uses.
                tabSnippetListener.onTabSnippetItemClicked(tabSnippetData, tabSnippetType7Items[0] as TabSnippetItemData?, 0)
                // Splits the screen width, minus side and per-tab spacing, evenly between the tabs
                val itemWidth = (ViewUtils.getScreenWidth() - 2 *
                        ViewUtils.getDimenPixels(R.dimen.dimen_12, context) - tabs.tabCount * 2 *
                        ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)) / tabs.tabCount
                // Integer division truncates the width. For example, if the screen is 1080 px,
                // dimen_12 is 36 px and sushi_spacing_micro is 12 px, three tabs get (1080 - 72 -
                // 72) / 3 = 312 px each. Only tabs with a custom view that already has layout
                // params are resized.
                for (i in 0 until tabs.tabCount) {
                    tabs.getTabAt(i)?.customView?.let { customView ->
                        customView.layoutParams = customView.layoutParams?.apply {
                            width = itemWidth
                            height = LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the default defStyleAttr passed to the LinearLayout constructor.
         */
        const val DEFAULT_VALUE = 0

        /**
         * The posted height cap of [helper]'s list: with more than five items the scroll view
         * shows the first five; otherwise it wraps them.
         */
        fun runPostedAccordionAction(helper: AccordionType12Helper) {
            // The companion can read the helper's private views; the measured heights it sums are
            // only meaningful after the helper has been laid out.
            helper.itemsContainer.run {
                ViewUtils2.setViewHeight(
                    if (childCount > 5) (0..<5).sumOf { getChildAt(it).measuredHeight } else android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    helper.scrollView
                )
            }
        }
    }
}
