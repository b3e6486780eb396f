/*
 * Plugs TextSnippetType17 into a RecyclerView renderer keyed by TextSnippetType17Data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType17VR(
    protected val interaction: TextSnippetType17Interaction? = null,
) : ViewWidthRenderer<TextSnippetType17Data>(TextSnippetType17Data::class.java) {
    /**
     * The snippet serves as both the holder's view and its DataBindable, so binding calls setData
     * on the same view.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType17Data> = TextSnippetType17(parent.context, null, 0, interaction).let { DataViewHolder(it, it) }
}
