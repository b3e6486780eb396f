/*
 * Lets a RecyclerView show FilterDataType7 items by creating a FilterType7View for each holder. On
 * partial rebinds it refreshes only the checkbox state.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseReset
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FilterType7VR(
    private val interaction: FilterType7View.FilterCheckBoxListener? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<FilterDataType7>(FilterDataType7::class.java, viewWidth) {

    /**
     * Every view this renderer creates shares its one listener.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType7> {
        val ctx = parent.context
        val view = FilterType7View(ctx, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: FilterDataType7,
        holder: DataViewHolder<FilterDataType7>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = (holder as DataViewHolder<*>?)
            ?.itemView as? FilterType7View
        // Reset and action payloads both rerun the checkbox setup from the data the view last
        // received in setData, not from item. Other payloads do nothing here, and a null holder or
        // another view type skips the refresh.
        payloads.forEach {
            when (it) {
                is FilterBaseReset -> view?.refreshCheckBox()
                is FilterBaseAction -> view?.refreshCheckBox()
            }
        }
    }
}
