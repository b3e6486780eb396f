/*
 * Renderer for ShimmerTabSnippetDataType5 items; each holder it builds gets a new
 * ShimmerTabSnippetType5View.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerTabSnippetType5VR :

    ViewWidthRenderer <ShimmerTabSnippetDataType5>(ShimmerTabSnippetDataType5::class.java) {

    /**
     * The view goes in as both arguments, because it is the holder's view and also the
     * DataBindable for the item.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerTabSnippetDataType5> {
        val view = ShimmerTabSnippetType5View(parent.context)
        return DataViewHolder(view, view)
    }
}
