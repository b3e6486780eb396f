/*
 * Creates holders for MultilineTextType3Data list items, each holding a new MultilineTextType3View
 * wired to the shared interaction and used as both the item view and its binder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewType comes first and has a default, so callers passing only the interaction must name that
 * argument.
 */
class MultilineTextType3Renderer(
    viewType: Int = 1,
    private val interaction: MultilineTextType3View.Interaction
) : ViewWidthRenderer<MultilineTextType3Data>(MultilineTextType3Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextType3Data> {
        val ctx = parent.context
        val view = MultilineTextType3View(ctx, interaction = interaction)
        return DataViewHolder(view, view)
    }

}
