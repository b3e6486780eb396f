/*
 * Renders TextSnippetType11Data2 items by wrapping a new TextSnippetType11View in a
 * DataViewHolder. The width setting is applied once, when the view is created. The optional
 * interaction is shared by every view this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.setItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View

/**
 * A null interaction is passed through unchanged to each created view.
 */
class TextSnippetType11VR(val interaction: TextSnippetType11View.TextSnippetType11Interaction? = null
) : ViewWidthRenderer<TextSnippetType11Data2>(TextSnippetType11Data2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType11Data2> {
        return DataViewHolder(
            TextSnippetType11View(parent.context, interaction = interaction).apply {
                // Applied once at creation with 1.0f and 1, so every holder from this renderer
                // gets identical width settings.
                setItemsPerScreenWidth(1.0f, 1)
            }
        )
    }
}
