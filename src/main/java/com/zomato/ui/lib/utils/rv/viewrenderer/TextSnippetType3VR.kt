/*
 * Renders TextSnippetType3Data items by creating a TextSnippet2 view per holder and wrapping it in
 * a DataViewHolder. The optional snippetInteraction is handed to every view created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetInteraction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * snippetInteraction may be null, and it is passed to each TextSnippet2 as given.
 */
class TextSnippetType3VR(val snippetInteraction: TextSnippetInteraction? = null) :
    ViewWidthRenderer<TextSnippetType3Data>(TextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType3Data> {
        val view = TextSnippet2(parent.context, snippetInteraction = snippetInteraction)
        // The view is passed as both DataViewHolder arguments, so it serves as the item view and
        // also fills the second role.
        return DataViewHolder(view, view)
    }
}
