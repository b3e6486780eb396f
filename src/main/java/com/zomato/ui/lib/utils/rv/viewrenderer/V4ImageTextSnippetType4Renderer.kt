/*
 * Creates holders for version-4 type-4 image-text data. Each holder is a new
 * V4ImageTextSnippetType4View that reports to the shared interaction, stretched to the parent's
 * width with height following its content. Binding and rebinding come from the ViewWidthRenderer
 * base, and no items-per-screen sizing is applied.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4View

class V4ImageTextSnippetType4Renderer (
    private val interaction: V4ImageTextSnippetType4View.V4ImageTextSnippetType4Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<V4ImageTextSnippetDataType4>(V4ImageTextSnippetDataType4::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType4> {
        val snippetView = V4ImageTextSnippetType4View(parent.context, interaction = interaction)
        // The view fills the parent's width because no per-item width is computed for this
        // snippet.
        snippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(snippetView, snippetView)
    }

}
