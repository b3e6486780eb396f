package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV4ImageTextViewRendererType12(viewWidth: Int = 1, interaction: V4ImageTextSnippetType12Interaction? = null) : ViewWidthRenderer<V4ImageTextSnippetType12Data>(V4ImageTextSnippetType12Data::class.java, viewWidth) {

    /**
     * The view is created without an interaction, so clicks are not delivered through this
     * renderer.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType12Data> {
        val view = V4ImageTextSnippetType12View(parent.context, interaction = null)
        // The same view acts as both the item view and the binder.
        return DataViewHolder(view, view)
    }
}
