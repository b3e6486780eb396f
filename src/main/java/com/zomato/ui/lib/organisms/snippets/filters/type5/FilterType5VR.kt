/*
 * Renders FilterDataType5 items in a RecyclerView. Each view holder wraps a new FilterType5View
 * that shares one interaction callback. On a partial rebind, the payloads either refresh that view
 * or switch its shimmer on or off.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseRefresh
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * This one callback, which may be null, is handed to every view the renderer creates. viewWidth
 * goes to ViewWidthRenderer unchanged.
 */
class FilterType5VR(
    private val interaction: FilterType5View.FilterItemInteraction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<FilterDataType5>(
        FilterDataType5::class.java,
        viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType5> {
        val context = parent.context
        val view = FilterType5View(context, interaction = interaction)
        // The same FilterType5View fills both arguments.
        return HelperViewRenderer(view, view)
    }

    override fun rebindView(
        item: FilterDataType5,
        holder: DataViewHolder<FilterDataType5>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the payloads are applied on top of it.
        super.rebindView(item, holder, payloads)
        // If the holder is null or its itemView is not a FilterType5View, view is null and each
        // payload step below becomes a no-op.
        val view = (holder as DataViewHolder?)?.itemView as? FilterType5View
        payloads.forEach {
            // Only the first matching branch runs, so a payload that implements both
            // FilterBaseRefresh and FilterBaseItem is only refreshed. Payloads of any other type
            // are ignored.
            when(it) {
                is FilterBaseRefresh -> {
                    view?.refresh()
                }
                is FilterBaseAction -> {
                    view?.refresh()
                }
                is FilterBaseItem -> {
                    // The shimmer state comes from the payload's own showShimmer, not from item.
                    // With payloads [FilterBaseRefresh, FilterBaseItem], the view is refreshed
                    // first and its shimmer is set after.
                    view?.setShimmerLoading(it.showShimmer)
                }
            }
        }
    }
}
