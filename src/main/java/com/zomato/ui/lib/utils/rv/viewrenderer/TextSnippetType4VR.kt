/*
 * Renders TextSnippetType4Data items by wrapping a new TextSnippetType4View in a DataViewHolder.
 * No extra binding or sizing is done here, so all per-item work is left to the base renderer and
 * the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Marker
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View

/**
 * The snippetInteraction argument is passed to every created view as its interaction.
 */
class TextSnippetType4VR(private val snippetInteraction: TextSnippetType4Marker? = null): ViewWidthRenderer<TextSnippetType4Data>(
    TextSnippetType4Data::class.java) {

    /**
     * A new view is built on each call, so holders never share a view instance, though they all
     * share the same interaction object.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType4Data> {
        // Built with the interaction the constructor received.
        val view = TextSnippetType4View(parent.context, interaction = snippetInteraction)
        // The view fills both DataViewHolder arguments, matching the pattern used by
        // TextSnippetType3VR.
        return DataViewHolder(view, view)
    }

}
