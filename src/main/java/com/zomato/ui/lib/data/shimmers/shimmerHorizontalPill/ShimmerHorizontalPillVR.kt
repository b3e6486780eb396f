/*
 * Renderer for ShimmerHorizontalPillData items; each holder it builds gets a new
 * ShimmerHorizontalPillView.
 */
package com.zomato.ui.lib.data.shimmers.shimmerHorizontalPill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerHorizontalPillData
import com.zomato.ui.lib.data.shimmers.tabSnippetType5.ShimmerHorizontalPillView

class ShimmerHorizontalPillVR :

    ViewWidthRenderer <ShimmerHorizontalPillData>(ShimmerHorizontalPillData::class.java) {

    /**
     * The new view is passed as both DataViewHolder arguments, because it is the row view and also
     * the DataBindable for this item type.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerHorizontalPillData> {
        val view = ShimmerHorizontalPillView(parent.context)
        return DataViewHolder(view, view)
    }
}
