/*
 * Creates view holders for MultilineTextSnippetType4Data. Each holder wraps a new
 * MultilineTextSnippetType4 view, built from the parent's context and wired to the listener passed
 * in at construction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType4Renderer(
    val interaction: MultilineTextSnippetType4.InteractionListener
) : ViewWidthRenderer<MultilineTextSnippetType4Data>(MultilineTextSnippetType4Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetType4Data> =
        parent.context.let {
            // A null attribute set and a zero default style attribute, as for a view built in code
            // rather than inflated from XML.
            MultilineTextSnippetType4(it, null, 0, interaction)
        }.let {
            DataViewHolder(it, it)
        }
}
