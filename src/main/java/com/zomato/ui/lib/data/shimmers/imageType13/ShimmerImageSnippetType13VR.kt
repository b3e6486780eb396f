/*
 * Tells the renderer framework how to build the view holder for type-13 image placeholder data,
 * which it is registered for through its class object.
 */
package com.zomato.ui.lib.data.shimmers.imageType13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerImageSnippetType13VR :
    ViewWidthRenderer<ShimmerImageSnippetDataType13>(ShimmerImageSnippetDataType13::class.java) {
    /**
     * A fresh placeholder view serves as both arguments of the holder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerImageSnippetDataType13> {
        val context = parent.context
        val view = ShimmerImageSnippetType13View(context)
        return DataViewHolder(view, view)
    }
}
