/*
 * Renders MultilineTextSnippetDataType2 list items by building a MultilineTextSnippetView for each
 * view holder and giving it the shared interaction callback. The same view is passed to
 * DataViewHolder as both the item view and the data binder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextType2Renderer constructor(private val interaction: MultilineTextSnippetView.MultilineTextSnippetInteraction,
                                             viewType: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType2>(MultilineTextSnippetDataType2::class.java, viewType) {

    /**
     * Each holder gets a fresh view that fills the parent's width and wraps its content height.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType2> {
        val ctx = parent.context
        val view = MultilineTextSnippetView(ctx, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

}
