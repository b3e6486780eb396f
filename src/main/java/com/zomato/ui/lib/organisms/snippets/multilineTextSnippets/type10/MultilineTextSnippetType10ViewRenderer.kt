/*
 * Provides the RecyclerView view holders for MultilineTextSnippetDataType10. Each holder gets a
 * new MultilineTextSnippetType10 that receives the renderer's interaction. The view fills the
 * parent's width and wraps its content height.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType10ViewRenderer(
    val interaction: MultilineTextSnippetType10.MultilineTextSnippetType10Interaction, viewType: Int = 1) :
        ViewWidthRenderer<MultilineTextSnippetDataType10>(MultilineTextSnippetDataType10::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType10> {
        val context = parent.context
        val view = MultilineTextSnippetType10(
            context = context,
            interaction = interaction
        )
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is passed twice, once as the holder's item view and once as the object
        // that binds the data.
        return DataViewHolder(view, view)
    }
}
