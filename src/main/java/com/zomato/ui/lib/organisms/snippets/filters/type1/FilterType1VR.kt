/*
 * Renders FilterDataType1 items in a RecyclerView by wrapping a new FilterType1View in each view
 * holder, and passes viewWidth (default 2) on to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FilterType1VR(
    val interaction: FilterType1View.FilterType1Interaction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<FilterDataType1>(FilterDataType1::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType1> {
        // Every holder gets the one interaction given to this renderer, which may be null.
        val view = FilterType1View(parent.context, interaction = interaction)
        // The same view is passed as both arguments of DataViewHolder.
        return DataViewHolder(view, view)
    }

}
