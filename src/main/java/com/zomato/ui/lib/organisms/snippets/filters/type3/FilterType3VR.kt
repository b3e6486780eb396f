/*
 * Renders FilterDataType3 items in a RecyclerView. Each holder wraps a new FilterType3View that
 * shares the renderer's interaction listener and viewWidth. Rebinds that carry payloads update
 * that view in place rather than rebuilding it.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseRefresh
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import android.view.ViewGroup

/**
 * View renderer for [FilterDataType3] snippet.
 * This class also handles the [FilterBaseRefresh] payload provided during rebind.
 *
 * @property interaction The interaction listener to observe any events occurred in the view.
 */
class FilterType3VR(
    val interaction: FilterType3View.FilterType3Interaction? = null,
    viewWidth: Int = 2,
) :
    ViewWidthRenderer<FilterDataType3>(FilterDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType3> {
        // viewWidth, which defaults to 2, goes both to ViewWidthRenderer and to each view, so one
        // value governs both.
        val view = FilterType3View(parent.context, interaction = interaction, viewWidth = viewWidth)
        // The same FilterType3View fills both DataViewHolder arguments.
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: FilterDataType3,
        holder: DataViewHolder<FilterDataType3>?,
        payloads: List<Any>
    ) {
        // The superclass handles the rebind first, and the loop below then applies the
        // filter-specific updates.
        super.rebindView(item, holder, payloads)
        // This is null when holder is null or its itemView is of another type, and then the safe
        // calls skip every payload.
        val view = holder?.itemView as? FilterType3View
        payloads.forEach {
            // Branches are checked in order, so a payload matching several types takes only its
            // first branch, and unmatched payloads are ignored. Refresh and action payloads both
            // redraw the whole view.
            when {
                it is FilterBaseRefresh -> view?.refreshUi()
                it is FilterBaseAction -> view?.refreshUi()
                it is FilterBaseItem -> view?.setShimmerLoading(it.showShimmer)
            }
        }
    }
}
