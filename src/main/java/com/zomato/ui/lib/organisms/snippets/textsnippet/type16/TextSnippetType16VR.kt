package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TextSnippetType16Data with a [TextSnippetType16View] that is both the item view and
 * its binder.
 */
class TextSnippetType16VR(
    private val interaction: TextSnippetType16Interaction? = null
) : ViewWidthRenderer<TextSnippetType16Data>(TextSnippetType16Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType16Data> {
        val view = TextSnippetType16View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
