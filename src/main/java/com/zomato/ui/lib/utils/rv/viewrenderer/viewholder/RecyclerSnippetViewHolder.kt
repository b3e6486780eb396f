/*
 * Holds a horizontal RecyclerView of snippets inside a list item, with an optional bottom title
 * and a paging indicator. Subclasses supply the ItemAdapter. bindData stores the data, picks a
 * layout manager (staggered for nested data, center-zoom for horizontal data, otherwise the
 * span-config grid), attaches the adapter, replaces its items and toggles the spacing decoration.
 * It then posts bindIndicator, which removes previously registered scroll listeners before adding
 * new ones. Scroll position is saved to the current data's scroll data on detach and restored from
 * it on attach.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.SnapCountScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.SnapPageScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicatorWithCount
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.SnippetRvData

abstract class RecyclerSnippetViewHolder<DATA : SnippetRvData>(
    view: View,
    list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    interaction: ViewRendererInteraction<ItemListProvider>? = null
) : RecyclerView.ViewHolder(view), AttachAwareViewRenderer {
    val recyclerView: SushiRecyclerView = itemView.findViewById(R.id.recyclerView)
    /**
     * The layout's own padding is captured once. Each bind resets to it, so padding set by an
     * earlier horizontal bind does not stay on a later item of another kind.
     */
    private val initialPaddingLeft = recyclerView.paddingLeft
    private val initialPaddingTop = recyclerView.paddingTop
    private val initialPaddingRight = recyclerView.paddingRight
    private val initialPaddingBottom = recyclerView.paddingBottom
    val bottomText: ZTextView = itemView.findViewById(R.id.bottomText)
    /**
     * Uses a single decoration instance so that it can be removed and re-added by reference. The
     * base spacing is read from resources through a lambda.
     */
    val itemDecoration = SpacingDecoration(SpacingConfigurationHelper({ itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }))
    val indicator: ViewPager2OverflowIndicatorWithCount = itemView.findViewById(R.id.dotsBottomIndicator)

    /**
     * Starts as the span-config grid, which looks items up through the adapter. bindData may
     * replace it, and a replacement only reaches the recycler when it is assigned again near the
     * end of bindData.
     */
    var layoutManager: RecyclerView.LayoutManager = SpanLayoutConfigGridLayoutManager(
        itemView.context,
        orientation = LinearLayoutManager.HORIZONTAL,
        interaction = AdapterItemProvider(this as RecyclerSnippetViewHolder<SnippetRvData>)
    ).apply {
        recycleChildrenOnDetach = true
    }

    var currentData: DATA? = null

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)
    }

    open fun bindData(data: DATA) {
        currentData = data
        ViewUtils2.setTextData(bottomText, TextData3.create(14, data.titleData))
        bottomText.visibility = if (data.titleData != null) View.VISIBLE else View.GONE
        // useMeasuredWidth is true only when isFullWidth is exactly true, so a null value counts
        // as false.
        getAdapter().useMeasuredWidth = data.isFullWidth == true

        recyclerView.setPadding(initialPaddingLeft, initialPaddingTop, initialPaddingRight, initialPaddingBottom)
        if (data.isNested) {
            // Reuse the staggered layout manager while the span count is unchanged
            val currentSpanCount = (layoutManager as? StaggeredGridLayoutManager)?.spanCount
            // A staggered manager with 2 spans is kept when data.spanCount is 2. A new one is
            // created when spanCount is 3, or when the current manager is not staggered at all.
            if (!(layoutManager is StaggeredGridLayoutManager && currentSpanCount == data.spanCount)) {
                layoutManager = StaggeredGridLayoutManager(data.spanCount, StaggeredGridLayoutManager.HORIZONTAL)
            }
        } else if (data.isHorizontal) {
            // Horizontal data always gets a fresh center-zoom manager, sized by visibleCards, plus
            // loose side padding and base bottom padding.
            layoutManager = CenterZoomLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false,
                data.visibleCards,
                data.hasDivider ?: false
            )
            val context = itemView.context
            recyclerView.setPadding(
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                0,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            )
        } else if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
            // The grid is rebuilt only when an earlier bind switched to another manager type, so
            // plain items reuse the existing grid.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = LinearLayoutManager.HORIZONTAL,
                interaction = AdapterItemProvider(this as RecyclerSnippetViewHolder<SnippetRvData>)
            ).apply {
                recycleChildrenOnDetach = true
            }
        }
        (layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled = data.isClickable

        // Reassigning the manager and adapter is what applies any swap made above. A null item
        // list loads as an empty list.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = getAdapter()
        getAdapter().replaceItems(data.itemList ?: mutableListOf())
        // shouldRemoveOffset on the data records that the decoration was already re-added, so a
        // rebind of the same data does not repeat it while the decoration is still attached.
        if (data.showShadow == true && (data.shouldRemoveOffset != true || !hasItemDecoration())) {
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
            data.shouldRemoveOffset = true
        } else if (data.showShadow == false) {
            recyclerView.removeItemDecoration(itemDecoration)
            data.shouldRemoveOffset = false
        }

        // Posting defers the indicator setup until after this bind, when the recycler already
        // holds the new adapter and manager.
        itemView.post {
            bindIndicator(data)
        }
    }

    /**
     * Only data with a PagerSnapHelper gets an indicator. Without one, the method returns before
     * changing visibility or margins. With one but no paging config, the indicator is hidden.
     * Listeners from an earlier bind are removed first so that they no longer react to scrolling.
     */
    fun bindIndicator(data: DATA) {

        val snapHelper = data.snapHelper as? PagerSnapHelper
        snapHelper ?: return
        data.layoutData?.pagingConfig?.let { config ->
            indicator.isVisible = true
            // The indicator type "dash" maps to 1, and "dot" or any other value maps to 0.
            indicator.setIndicatorConfig(IndicatorConfig(
                when (config.getIndicatorType()) {
                    "dash" -> 1
                    "dot" -> 0
                    else -> 0
                }
            ))
            val overflowIndicator = indicator.indicatorView
            overflowIndicator.detachListeners()
            indicator.pageChangeCallback?.let {
                indicator.recyclerView?.removeOnScrollListener(it)
            }
            // Two counts are kept. The overflow dots use the adapter's item count, and the count
            // text uses the data list size. Each is set only when it is non-null.
            val count = data.itemList?.size
            indicator.recyclerView = recyclerView
            val itemCount = recyclerView.adapter?.itemCount
            overflowIndicator.mRecyclerView = recyclerView
            recyclerView.layoutManager?.let { manager ->
                overflowIndicator.rvScrollListener?.let {
                    recyclerView.removeOnScrollListener(it)
                }
                val scrollListener = SnapPageScrollListener(
                    snapHelper = snapHelper,
                    layoutManager = manager,
                    indicator = overflowIndicator
                )
                overflowIndicator.rvScrollListener = scrollListener
                recyclerView.addOnScrollListener(scrollListener)
                if (itemCount != null) {
                    overflowIndicator.count = itemCount
                }
            }
            recyclerView.layoutManager?.let { manager ->
                indicator.pageChangeCallback?.let {
                    recyclerView.removeOnScrollListener(it)
                }
                val pageChangeCallback = SnapCountScrollListener(
                    snapHelper = snapHelper,
                    layoutManager = manager,
                    indicator = indicator
                )
                indicator.pageChangeCallback = pageChangeCallback
                recyclerView.addOnScrollListener(pageChangeCallback)
                if (count != null) {
                    indicator.count = count
                }
            }
            indicator.indicatorView?.requestLayout()
            val context = itemView.context
            indicator.setSelectedIndicatorColor(ViewUtils2.resolveColor(context, config.getSelectedColor()))
            indicator.setDefaultIndicatorColor(ViewUtils2.resolveColor(context, config.getUnselectedColor()))
            indicator.setIndicatorTextColor(ViewUtils2.resolveColor(context, config.getIndicatorTextColor()))
            indicator.setShowCountText(config.getShowCountText() == true)
        } ?: run {
            indicator.isVisible = false
        }
        // The bottom margin is larger when the title text is visible.
        val bottomSpacing = if (bottomText.isVisible) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
        ViewUtils2.setMargins(indicator, top = R.dimen.sushi_spacing_micro, bottom = bottomSpacing)
    }

    /**
     * Compares by identity, so only this exact decoration instance counts.
     */
    private fun hasItemDecoration(): Boolean =
        (0 until recyclerView.itemDecorationCount).any { recyclerView.getItemDecorationAt(it) === itemDecoration }

    abstract fun getAdapter(): ItemAdapter

    open fun notifyItemChanged2(position: Int, payload: Any?) {
        getAdapter().notifyItemChanged(position, payload)
    }

    override fun onAttachToWindow() {
        // restore scroll state
        ScrollStateUtil.restoreScrollState(recyclerView, currentData?.getScrollData())
    }

    override fun onDetachFromWindow() {
        // save scroll state
        ScrollStateUtil.saveScrollState(recyclerView, currentData?.getScrollData())
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
