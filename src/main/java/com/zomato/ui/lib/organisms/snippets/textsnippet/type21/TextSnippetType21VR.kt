package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TextSnippetType21Data with a [TextSnippetType21View] that is both the item view and
 * its binder.
 */
class TextSnippetType21VR(
    private val interaction: TextSnippetType21Interaction? = null
) : ViewWidthRenderer<TextSnippetType21Data>(TextSnippetType21Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType21Data> {
        val view = TextSnippetType21View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
