/*
 * Renders TextSnippetType9Data2 items by creating a TextSnippetType9View per holder, applying a
 * fixed width setting, and wrapping it in a DataViewHolder. The optional interaction is shared
 * across every view this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9View

/**
 * A null interaction is passed to each created view as is.
 */
class TextSnippetType9VR(val interaction: TextSnippetType9View.TextSnippetType9Interaction? = null
) : ViewWidthRenderer<TextSnippetType9Data2>(TextSnippetType9Data2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType9Data2> {
        return DataViewHolder(
            TextSnippetType9View(parent.context, interaction = interaction).apply {
                // Applied once at creation with 1.0f and 1; nothing in this renderer changes it
                // later.
                setItemsPerScreenWidth(1.0f, 1)
            }
        )
    }
}
