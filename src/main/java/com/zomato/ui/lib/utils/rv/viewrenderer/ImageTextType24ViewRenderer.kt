/*
 * Builds the recycler view holder for ImageTextSnippetDataType24 items: the renderer keeps one
 * interaction and hands it to every snippet view it creates, and each new view spans the parent's
 * width while its height follows its content.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetViewType24

class ImageTextType24ViewRenderer(
    private val interaction: ImageTextSnippetViewType24.Interaction
) : ViewWidthRenderer<ImageTextSnippetDataType24>(
        ImageTextSnippetDataType24::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType24> {
        val context = parent.context
        val imageTextSnippet = ImageTextSnippetViewType24(context).apply {
            // Width fills the parent and height wraps the content; no per-screen item width is
            // applied here, and the base class gets only the data class.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setInteraction(this@ImageTextType24ViewRenderer.interaction)
        }
        return DataViewHolder(imageTextSnippet, imageTextSnippet)
    }
}
