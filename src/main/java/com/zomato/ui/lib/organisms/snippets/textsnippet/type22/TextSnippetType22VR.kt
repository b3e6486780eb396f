package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TextSnippetType22Data with a [TextSnippetType22View] that is both the item view and
 * its binder.
 */
class TextSnippetType22VR(
    private val interaction: TextSnippetType22Interaction? = null
) : ViewWidthRenderer<TextSnippetType22Data>(TextSnippetType22Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType22Data> {
        val view = TextSnippetType22View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
