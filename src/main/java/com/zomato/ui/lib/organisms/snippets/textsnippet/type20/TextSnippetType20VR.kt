/*
 * Plugs the type 20 snippet into a list renderer keyed on TextSnippetType20Data, creating one
 * TextSnippetType20View per holder.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetType20VR(
    private val interaction: TextSnippetType20Interaction? = null
) : ViewWidthRenderer<TextSnippetType20Data>(TextSnippetType20Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType20Data> {
        val view = TextSnippetType20View(parent.context, interaction = interaction)
        // The same view is passed as both the item view and the DataBindable that receives data,
        // and all views get the renderer's single interaction.
        return DataViewHolder(view, view)
    }
}
