/*
 * Tells the renderer framework how to build the view holder for the type-11 placeholder data
 * class, which it is registered for through its class object.
 */
package com.zomato.ui.lib.data.shimmers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerSnippetV2ResCardType11VR : ViewWidthRenderer<ShimmerSnippetV2ResCardType11>(ShimmerSnippetV2ResCardType11::class.java) {
    /**
     * A fresh placeholder view serves as both arguments of the holder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerSnippetV2ResCardType11> {
        val context = parent.context
        val view = ShimmerSnippetV2ResCardType11View(context)
        return DataViewHolder(view, view)
    }
}
