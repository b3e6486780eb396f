/*
 * Registers MultilineTextSnippetDataType9 with a RecyclerView renderer and builds a
 * MultilineTextSnippetView for each holder, handing it the shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetRenderer(
    val interaction: MultilineTextSnippetView.MultilineTextSnippetInteraction,
    spanCount: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType9>(
    MultilineTextSnippetDataType9::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType9> {
        // The same view is passed twice because it is both the holder's item view and, as a
        // DataBindable, the object that receives the data.
        return MultilineTextSnippetView(ctx = parent.context, interaction = interaction).run {
            DataViewHolder(this, this)
        }
    }
}
