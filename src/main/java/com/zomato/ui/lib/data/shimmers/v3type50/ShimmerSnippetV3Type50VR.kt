/*
 * Renderer for ShimmerSnippetV3Type50Data items, which it identifies by the class passed to its
 * base constructor.
 */
package com.zomato.ui.lib.data.shimmers.v3type50

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ShimmerSnippetV3Type50VR : ViewWidthRenderer<ShimmerSnippetV3Type50Data>(
    ShimmerSnippetV3Type50Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShimmerSnippetV3Type50Data> {
        // The view is passed twice, as the holder's item view and as its data binder, because it
        // implements DataBindable.
        val shimmerView = ShimmerSnippetV3Type50View(parent.context)
        return DataViewHolder(shimmerView, shimmerView)
    }
}
