/*
 * Builds recycler view holders for V3ImageTextSnippetDataType63, creating one
 * ImageTextSnippetViewType63 per holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The optional interaction is passed unchanged into every view this renderer creates.
 */
class ZV3ImageTextSnippetViewRendererType63(
    val interaction: ImageTextSnippetViewType63.Interaction? = null
    ) : ViewWidthRenderer<V3ImageTextSnippetDataType63>(V3ImageTextSnippetDataType63::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType63> {
        val context = parent.context
        return ImageTextSnippetViewType63(context, interaction = interaction).let {
            // The same view object fills both constructor arguments of DataViewHolder.
            DataViewHolder(it, it)
        }
    }
}
