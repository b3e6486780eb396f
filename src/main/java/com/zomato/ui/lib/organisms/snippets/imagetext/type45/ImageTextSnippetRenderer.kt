/*
 * Connects ImageTextSnippetView to the list adapter for ImageTextSnippetData items, registered
 * under viewType, which defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageTextSnippetRenderer(
    private val interaction: ImageTextSnippetView.Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetData>(ImageTextSnippetData::class.java, viewType) {

    /**
     * Each holder gets a new view that shares the renderer's interaction, and that view is passed
     * twice, once as the item view and once as its data binder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetData> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
