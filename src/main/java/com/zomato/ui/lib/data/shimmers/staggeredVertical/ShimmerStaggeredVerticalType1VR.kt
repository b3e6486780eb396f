/*
 * Renderer for ShimmerStaggeredVerticalType1 items; each holder it builds gets a new
 * ShimmerStaggeredVerticalType1View.
 */
package com.zomato.ui.lib.data.shimmers.staggeredVertical

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerStaggeredVerticalType1VR :

    ViewWidthRenderer <ShimmerStaggeredVerticalType1>(ShimmerStaggeredVerticalType1::class.java) {

    /**
     * The same view is passed twice, because it is both the holder's view and the DataBindable for
     * the item.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerStaggeredVerticalType1> {
        val view = ShimmerStaggeredVerticalType1View(parent.context)
        return DataViewHolder(view, view)
    }
}
