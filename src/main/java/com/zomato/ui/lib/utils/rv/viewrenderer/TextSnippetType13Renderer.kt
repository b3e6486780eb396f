/*
 * Renders TextSnippetType13Data rows with TextSnippetType13View, passing the renderer's
 * interaction (which may be null) into each view it creates. The view serves as both the item view
 * and the holder's second argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View

class TextSnippetType13Renderer(
    private val interaction: TextSnippetType13Interaction?
) : ViewWidthRenderer<TextSnippetType13Data>(
    TextSnippetType13Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType13Data> {
        val item = TextSnippetType13View(parent.context, interaction = interaction)
        // A view built in code has no layout params until a parent assigns them. Setting them here
        // makes the row fill the parent's width and size its height to its content.
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(item, item)
    }

}
