/*
 * Plugs the type-72 snippet into a RecyclerView renderer setup. It creates a
 * V3ImageTextSnippetType72View for every new holder and shares one interaction object across all
 * of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetViewRenderer(private val interaction: V3ImageTextSnippetType72Interaction) :
    ViewWidthRenderer<V3ImageTextSnippetDataType72>(V3ImageTextSnippetDataType72::class.java) {
    /**
     * Each call builds a new view from the parent's context. Binding the data is left to
     * DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType72> {
        val view = V3ImageTextSnippetType72View(parent.context, interaction = interaction)
        return DataViewHolder(view)
    }
}
