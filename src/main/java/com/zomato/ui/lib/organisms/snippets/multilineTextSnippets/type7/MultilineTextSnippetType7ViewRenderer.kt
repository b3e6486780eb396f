package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders MultilineTextSnippetDataType7 items with one shared interaction.
 */
class MultilineTextSnippetType7ViewRenderer(
    val interaction: MultilineTextSnippetType7View.MultilineTextSnippetType7Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType7>(MultilineTextSnippetDataType7::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType7> {
        val view = MultilineTextSnippetType7View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
