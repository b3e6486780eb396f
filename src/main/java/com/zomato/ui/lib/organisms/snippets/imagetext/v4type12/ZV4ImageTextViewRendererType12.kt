/*
 * Supplies recycler view holders for V4ImageTextSnippetType12Data, each backed by a newly created
 * V4ImageTextSnippetType12View.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The interaction is optional and defaults to null, so a renderer made without one still creates
 * views. viewWidth defaults to 1 and is passed straight to ViewWidthRenderer.
 */
class ZV4ImageTextViewRendererType12(viewWidth: Int = 1, private val interaction: V4ImageTextSnippetType12Interaction? = null) : ViewWidthRenderer<V4ImageTextSnippetType12Data>(V4ImageTextSnippetType12Data::class.java, viewWidth) {

    /**
     * The view is created with the renderer's interaction, so clicks are delivered through it.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType12Data> {
        val view = V4ImageTextSnippetType12View(parent.context, interaction = interaction)
        // The view fills both arguments, serving as the item view and as the binder for the data.
        return DataViewHolder(view, view)
    }
}
