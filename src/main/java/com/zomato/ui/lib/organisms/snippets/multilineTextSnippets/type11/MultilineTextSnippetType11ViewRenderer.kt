/*
 * Provides the RecyclerView view holders for MultilineTextSnippetDataType11. Each holder gets a
 * new MultilineTextSnippetType11View that receives the optional interaction. No layout params are
 * set here, and the view serves as both the holder's item view and its binder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType11ViewRenderer(
    val interaction: MultilineTextSnippetType11View.MultilineTextSnippetType11Interaction?,
    viewType: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType11>(MultilineTextSnippetDataType11::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType11> {
        val context = parent.context
        val view = MultilineTextSnippetType11View(context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
