/*
 * Builds recycler view holders for V4ImageTextSnippetType11Data, each wrapping a new
 * V4ImageTextSnippetType11View that shares this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The interaction is required here. viewWidth defaults to 1 and is only handed to
 * ViewWidthRenderer.
 */
class V4ImageTextViewRendererType11(
    private val interaction: V4ImageTextSnippetType11Interaction,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V4ImageTextSnippetType11Data>(
    V4ImageTextSnippetType11Data::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType11Data> {
        val view = V4ImageTextSnippetType11View(ctx = parent.context, interaction = interaction)
        // The same view fills both arguments, as it is the item view and also implements
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
